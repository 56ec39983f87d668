/*
 * Carries a hide-ads boolean and hands it to a FlagReceiver through dispatch. The value is either
 * given, read from the private "shop_items_manager" preferences (default false), or left false.
 * Kind 3 calls setFlag and any other kind calls updateFlag.
 */
package app.itinerary;

import android.content.Context;
import android.content.SharedPreferences;

import events.Dispatchable;
import events.FlagReceiver;

public class HideAdsFlag implements Dispatchable {
    // selects which receiver callback dispatch() calls
    public final int kind;
    public boolean hideAds;

    public HideAdsFlag() {
        kind = 2;
    }

    public HideAdsFlag(boolean hideAds, int kind) {
        this.kind = kind;
        this.hideAds = hideAds;
    }

    public HideAdsFlag(Context context) {
        kind = 0;
        SharedPreferences prefs = context.getSharedPreferences(
                "shop_items_manager", Context.MODE_PRIVATE);
        hideAds = prefs.getBoolean("hide_advertisement", false);
    }

    /**
     * A one-way switch under this object's lock. Only the caller that turns hideAds from false to
     * true gets true and wakes the threads waiting on this object; later calls return false.
     */
    public synchronized boolean acquire() {
        if (hideAds) {
            return false;
        }
        hideAds = true;
        notifyAll();
        return true;
    }

    @Override
    public void dispatch(Object receiver) {
        if (kind == 3) {
            ((FlagReceiver)receiver).setFlag(hideAds);
        } else {
            ((FlagReceiver)receiver).updateFlag(hideAds);
        }
    }
}
