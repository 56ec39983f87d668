package app.itinerary;

import chom.arikui.waffle.gpspra1.CommonActivity;

public class LoadCompleteTask2 implements s4.a_2 {

    public final io.reactivex.rxjava3.disposables.a_2 disposable;

    public LoadCompleteTask2(io.reactivex.rxjava3.disposables.a_2 disposable) {
        this.disposable = disposable;
    }

    @Override
    public void run() {
        CommonActivity.spotDataLoaded = true; // 地点情報のロード完了
        // The flag is set before c() is called on the disposable.
        disposable.c();
    }
}
