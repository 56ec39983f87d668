/*
 * Shared base for the app's activities. Its static fields hold the spot and town data, their
 * loaded flags and the current interstitial, so they outlive any one activity and every screen
 * sees the same values. An instance only takes the API service from the application and adds
 * helpers for ads, button state and toasts.
 */
package chom.arikui.waffle.gpspra1;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.itinerary.CityPoint;
import app.itinerary.HideAdsFlag;
import app.itinerary.ItineraryApi;
import app.itinerary.SpotInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of both screens. It holds the data loaded once for the whole app, the shared interstitial
 * ad and the hide-ads flag.
 */
public class CommonActivity extends FragmentActivity {
    public static final String INTERSTITIAL_AD_UNIT = "interstitial";

    /**
     * Volatile so that a write on one thread is seen by readers on another, such as the test loops
     * that poll both flags. Nothing here resets them to false.
     */
    public static volatile boolean spotDataLoaded, cityDataLoaded;
    /** Entries the server returned; RxErrorConsumer clears them before the CSV fallback. */
    public static List spots = new ArrayList();
    /** Spots keyed by category index 0..38. */
    public static Map<Integer, List<SpotInfo>> spotDataMap = new HashMap<>();
    /** Towns keyed by prefecture index 0..46. */
    public static Map<Integer, List<CityPoint>> cityDataMap = new HashMap<>();
    public static b3.a_2 interstitialAd;
    public static HideAdsFlag hideAdsFlag;

    public ItineraryApi apiService;

    /**
     * Refills the existing list in place rather than assigning a new one, so any other holder of
     * the spots reference sees the new entries. Clearing first keeps a second call from
     * accumulating entries.
     */
    public static void storeSpots(List entries) {
        spots.clear();
        spots.addAll(entries);
    }

    /**
     * apiService stays null until this runs, so it must be called before any use of the API.
     */
    public void initCommon() {
        apiService = ((ShiorinApplication) getApplication()).api;
    }

    /** Loads the next interstitial into interstitialAd; nothing while ads are hidden. */
    public void loadInterstitialAd() {
        // A null flag is treated like hideAds being false, so loading goes ahead.
        if (hideAdsFlag != null && hideAdsFlag.hideAds) {
            return;
        }
        b3.a_2.b(this, INTERSTITIAL_AD_UNIT, new s2.d_2(new s2.d_2.a_2()), new b3.b_2() {
            @Override
            public void a(b3.a_2 ad) {
                // Each load overwrites the static field, so the newest ad replaces the previous
                // one for every screen; MapsActivityTest checks that a back press leaves a
                // different instance here.
                interstitialAd = ad;
                ad.c(new FullScreenAdCallback(CommonActivity.this));
            }
        });
    }

    public void setButtonEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        // A disabled view stays visible but is faded to 40% opacity; enabled restores full
        // opacity.
        view.setAlpha(enabled ? 1.0f : 0.4f);
    }

    public void setUpgradeViewState(View view, boolean enabled) {
        setButtonEnabled(view, enabled);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
