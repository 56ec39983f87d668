/*
 * Completion action for the spot data load. It logs, sets the static spotDataLoaded flag and
 * disposes the whole composite that held the subscription.
 */
package app.itinerary;

import android.util.Log;

import chom.arikui.waffle.gpspra1.CommonActivity;

import io.reactivex.rxjava3.functions.Action;

public class DataLoadCallback implements Action {
	public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

	public DataLoadCallback(io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
		this.disposables = disposables;
	}

	@Override
	public void run() {
		Log.d("AppCommonAct", "Finish data loading from server.");
		CommonActivity.spotDataLoaded = true;
		disposables.dispose();
	}
}
