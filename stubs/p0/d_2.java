// Stand-in for the Google Mobile Ads SDK's log.
package p0;

import android.util.Log;

public final class d_2 {

    private d_2() {
    }

    /** Logs an info message. */
    public static void g(String msg) {
        Log.i("Ads", msg);
    }

    /** Logs an error with its cause. */
    public static void k(String msg, Throwable t) {
        Log.e("Ads", msg, t);
    }
}
