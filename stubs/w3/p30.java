// Stand-in for the Google Mobile Ads handler that posts to the main thread.
package w3;

import android.os.Handler;
import android.os.Looper;

public final class p30 {

    public static final Handler b = new Handler(Looper.getMainLooper());

    private p30() {
    }
}
