// Stand-in for Play services' location entry point: a the location API (its client needs no
// sign-in), b the fused-location source.
package e4;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class b_2 {
    public static final Api<Object> a = new Api<>("location", new Api.AbstractClientBuilder<Api.Client, Object>() {
        @Override
        public Api.Client a(Context context, Looper looper, o3.c_2 settings, Object options,
                GoogleApiClient.ConnectionCallbacks callbacks,
                GoogleApiClient.OnConnectionFailedListener failedListener) {
            return () -> false;
        }
    });
    public static final w3.ww b = new w3.ww();
}
