/*
 * Success action for the reload started by RxErrorConsumer. It sets the static spotDataLoaded flag
 * and disposes the composite holding the load's observer.
 */
package app.itinerary;

import chom.arikui.waffle.gpspra1.CommonActivity;

import io.reactivex.rxjava3.functions.Action;

public class LoadCompleteTask implements Action {
	public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

	public LoadCompleteTask(io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
		this.disposables = disposables;
	}

	@Override
	public void run() {
		CommonActivity.spotDataLoaded = true;
		disposables.dispose();
	}
}
