package chom.arikui.waffle.gpspra1;

import android.util.Log;

import s2.h_2;

/**
 * Callbacks for the shared static interstitial ad.
 */
public class FullScreenAdCallback extends h_2 {

    public final CommonActivity host;

    public FullScreenAdCallback(CommonActivity host) {
        this.host = host;
    }

    /** Called when the ad is dismissed. */
    @Override
    public void a() {
        // Called when fullscreen content is dismissed.
        Log.d("AppCommonAct", "The ad was dismissed.");
        // A new ad is loaded after each dismissal so one is ready next time.
        host.loadInterstitialAd();
    }

    /**
     * Called when the ad failed to show full screen content.
     *
     * @param adError the error that kept the ad from showing.
     */
    @Override
    public void b(s2.a_2 adError) {
        // Called when fullscreen content failed to show.
        Log.d("AppCommonAct", "The ad failed to show.");
        // The failed ad is dropped before reloading.
        CommonActivity.interstitialAd = null;
        host.loadInterstitialAd();
    }

    /** Called when the ad is shown. */
    @Override
    public void c() {
        // Called when fullscreen content is shown.
        Log.d("AppCommonAct", "The ad was shown.");
        // The ad is cleared once shown so it is never shown twice.
        CommonActivity.interstitialAd = null;
    }
}
