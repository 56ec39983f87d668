// Stand-in for Play services' per-API connection callbacks: a the API, b whether it is optional.
package n3;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class j0_2 implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public final Api<?> a;
    public final boolean b;

    public j0_2(Api<?> a, boolean b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectionFailed(l3.b_2 result) {
    }
}
