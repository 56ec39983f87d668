// Stand-in for the Google Mobile Ads flags. j3 says whether initialization is available: it is
// not in this stand-in, so MapsActivity tells its listener through a post.
package w3;

import android.content.Context;

public final class dp {

    public static final yo<Boolean> j3 = new yo<>(false);
    /** Set once a(Context) has loaded the flags. */
    public static boolean b;

    private dp() {
    }

    /** Loads the flags for the context. */
    public static void a(Context context) {
        b = true;
    }
}
