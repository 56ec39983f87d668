// Stand-in for Play services' request-location-updates task: run by GoogleApiClient.execute, it
// registers the listener with the request in the fused-location source e4.b_2.b.
package a4;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;

public class b0_2 implements Runnable {
    public final LocationRequest a;
    public final e4.a_2 b;

    public b0_2(GoogleApiClient client, LocationRequest a, e4.a_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        e4.b_2.b.a.put(b, a);
    }
}
