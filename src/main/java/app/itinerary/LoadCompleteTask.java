package app.itinerary;

import chom.arikui.waffle.gpspra1.CommonActivity;

import functions.Action;

public class LoadCompleteTask implements Action {
	public final io.reactivex.rxjava3.disposables.a_2 disposables;

	public LoadCompleteTask(io.reactivex.rxjava3.disposables.a_2 disposables) {
		this.disposables = disposables;
	}

	@Override
	public void run() {
		CommonActivity.dataLoaded = true;
		disposables.c();
	}
}
