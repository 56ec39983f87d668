// Stand-in for the Google Mobile Ads listener that the manager would tell when initialization ends.
package w3;

import com.google.android.gms.internal.ads.f0_2;

public class ao {

    /** The settings it reports to. */
    public final f0_2 a;

    public ao(f0_2 settings) {
        a = settings;
    }
}
