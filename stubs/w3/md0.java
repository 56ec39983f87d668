// Stand-in for the Google Mobile Ads object that MapsActivity makes both as the shared one (l, of
// kind 14, started by I) and as the status of its settings (g), which listeners are told.
package w3;

import android.content.Context;
import com.google.android.gms.internal.ads.f0_2;

public class md0 implements x2.b_2 {

    /** The shared one. */
    public static md0 l;

    /** Its kind, or -1 for a status. */
    public final int a;
    /** The settings it is the status of. */
    public final f0_2 b;
    /** The application context and the id given to I. */
    public Context c;
    public String d;

    public md0(int kind) {
        a = kind;
        b = null;
    }

    public md0(f0_2 settings) {
        a = -1;
        b = settings;
    }

    /** Starts it for the context. */
    public void I(Context context, String id) {
        c = context.getApplicationContext();
        d = id;
    }
}
