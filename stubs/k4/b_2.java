// Stand-in for Play services' sign-in entry point: a the builder of the sign-in client, b the
// sign-in API.
package k4;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class b_2 {
    public static final Api.AbstractClientBuilder<l4.a_2, a_2> a = new Api.AbstractClientBuilder<l4.a_2, a_2>() {
        @Override
        public l4.a_2 a(Context context, Looper looper, o3.c_2 settings, a_2 options,
                GoogleApiClient.ConnectionCallbacks callbacks,
                GoogleApiClient.OnConnectionFailedListener failedListener) {
            return new l4.a_2();
        }
    };
    public static final Api<a_2> b = new Api<>("sign-in", a);
}
