// Stand-in for Play services' API client: j the shared set of clients, the connection calls, and
// execute, which runs an API task on a connected client.
package com.google.android.gms.common.api;

import android.os.Bundle;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class GoogleApiClient {
    public static final Set<GoogleApiClient> j = Collections.newSetFromMap(new WeakHashMap<>());

    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    public abstract void execute(Runnable task);

    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(l3.b_2 result);
    }
}
