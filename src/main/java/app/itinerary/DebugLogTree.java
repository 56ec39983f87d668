/*
 * Forwards each message from OkHttp's HttpLoggingInterceptor to Android's debug log under one
 * fixed tag.
 */
package app.itinerary;

import android.util.Log;

import chom.arikui.waffle.gpspra1.ShiorinApplication;

public class DebugLogTree implements okhttp3.logging.HttpLoggingInterceptor.Logger {

    public DebugLogTree(ShiorinApplication application) {
    }

    @Override
    public void log(String message) {
        Log.d("ShiroinApplic", message);
    }
}
