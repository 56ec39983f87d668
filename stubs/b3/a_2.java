// Stand-in for the Google Mobile Ads interstitial. There is no ad network here: loading hands the
// load callback a new ad at once, and showing it tells its callback "shown", then "dismissed".
package b3;

import android.app.Activity;
import android.content.Context;

public class a_2 {

    /** The ad unit the ad was loaded for. */
    public final String a;
    /** The request it was loaded with. */
    public final s2.d_2 b;
    /** The full-screen callback given by c(). */
    public s2.h_2 e;

    a_2(String adUnitId, s2.d_2 request) {
        a = adUnitId;
        b = request;
    }

    /** Loads an interstitial for the request and hands it to the load callback. */
    public static void b(Context context, String adUnitId, s2.d_2 request, b_2 loadCallback) {
        loadCallback.a(new a_2(adUnitId, request));
    }

    /** Gives the ad its full-screen callback. */
    public void c(s2.h_2 callback) {
        e = callback;
    }

    /** Shows the ad over the activity: its callback hears "shown", then "dismissed". */
    public void d(Activity activity) {
        // The activity is ignored and nothing is displayed; with no callback, nothing happens at
        // all.
        if (e != null) {
            e.c();
            e.a();
        }
    }
}
