// Stand-in for Play services' API descriptor: a the builder of its client, c its name, a() the key
// its client is kept under.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

public final class Api<O> {
    public final AbstractClientBuilder<?, O> a;
    public final String c;

    public <C extends Client> Api(String c, AbstractClientBuilder<C, O> a) {
        this.a = a;
        this.c = c;
    }

    public String a() {
        return c;
    }

    /** Builds the client of an API with the options O. */
    public abstract static class AbstractClientBuilder<C extends Client, O> {
        public abstract C a(Context context, Looper looper, o3.c_2 settings, O options,
                GoogleApiClient.ConnectionCallbacks callbacks,
                GoogleApiClient.OnConnectionFailedListener failedListener);
    }

    /** The client of one API; g() says whether it needs a sign-in. */
    public interface Client {
        boolean g();
    }
}
