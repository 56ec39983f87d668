// Stand-in for Play services' remove-location-updates task: run by GoogleApiClient.execute, it
// drops the listener from the fused-location source e4.b_2.b.
package a4;

import com.google.android.gms.common.api.GoogleApiClient;

public class c0_2 implements Runnable {
    public final e4.a_2 a;

    public c0_2(GoogleApiClient client, e4.a_2 a) {
        this.a = a;
    }

    @Override
    public void run() {
        e4.b_2.b.a.remove(a);
    }
}
