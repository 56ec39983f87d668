package app.itinerary;

import android.util.Log;

import chom.arikui.waffle.gpspra1.CommonActivity;

import functions.Action;

public class DataLoadCallback implements Action {
	public final io.reactivex.rxjava3.disposables.a_2 disposables;

	public DataLoadCallback(io.reactivex.rxjava3.disposables.a_2 disposables) {
		this.disposables = disposables;
	}

	@Override
	public void run() {
		Log.d("AppCommonAct", "Finish data loading from server.");
		CommonActivity.dataLoaded = true;
		disposables.c();
	}
}
