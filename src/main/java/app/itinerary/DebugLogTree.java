package app.itinerary;

import android.util.Log;

import chom.arikui.waffle.gpspra1.ShiorinApplication;

/**
 * Writes each message to the debug log under a fixed tag.
 */
public class DebugLogTree implements m6.a_2.b_2 {

    public DebugLogTree(ShiorinApplication application) {
    }

    @Override
    public void a(String message) {
        Log.d("ShiroinApplic", message);
    }
}
