// Stand-in for the Google Mobile Ads task that tells an initialization listener the settings' status.
package w3;

import com.google.android.gms.internal.ads.f0_2;

public class q2_2 implements Runnable {

    public final f0_2 a;
    public final x2.c_2 b;

    public q2_2(f0_2 settings, x2.c_2 listener) {
        a = settings;
        b = listener;
    }

    @Override
    public void run() {
        b.a(a.g);
    }
}
