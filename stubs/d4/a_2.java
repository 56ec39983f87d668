// Stand-in for Play Billing's log: e info, f warning.
package d4;

import android.util.Log;

public final class a_2 {
    public static void e(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }
}
