/*
 * Completion action of the town-data load. It sets the static cityDataLoaded flag, which readiness
 * waits poll together with spotDataLoaded, then disposes the whole CompositeDisposable it was
 * given, ending every subscription added to it.
 */
package app.itinerary;

import chom.arikui.waffle.gpspra1.CommonActivity;

public class CityLoadCompleteTask implements io.reactivex.rxjava3.functions.Action {

    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposable;

    public CityLoadCompleteTask(io.reactivex.rxjava3.disposables.CompositeDisposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void run() {
        CommonActivity.cityDataLoaded = true; // 地点情報のロード完了
        // The flag is set before dispose() is called on the disposable.
        disposable.dispose();
    }
}
