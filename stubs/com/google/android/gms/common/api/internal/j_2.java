// Stand-in for Play services' API client implementation. There is no Play services host to bind:
// connect() marks the client connected and calls back onConnected; disconnect() ends that.
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;

public class j_2 extends GoogleApiClient {
    public final List<ConnectionCallbacks> a;
    public boolean b;

    public j_2(Context context, Lock lock, Looper looper, o3.c_2 settings, l3.f_2 availability,
            Api.AbstractClientBuilder<l4.a_2, k4.a_2> signInBuilder, Map<Api<?>, Boolean> optionalFlags,
            List<ConnectionCallbacks> callbacks, List<OnConnectionFailedListener> failedListeners,
            Map<Object, Api.Client> clients, int autoManageId, int signInMode,
            ArrayList<n3.j0_2> apiCallbacks) {
        a = callbacks;
    }

    /** The sign-in mode: 3 when no client needs a sign-in, else 1 when it is required, 2 when not. */
    public static int i(Collection<Api.Client> clients, boolean required) {
        for (Api.Client client : clients) {
            if (client.g()) {
                return required ? 1 : 2;
            }
        }
        return 3;
    }

    @Override
    public void connect() {
        if (b) {
            return;
        }
        // Unlike Play services, where connect is asynchronous, the callbacks run at once here with
        // a null bundle, and failure listeners are never called.
        b = true;
        for (ConnectionCallbacks callbacks : a) {
            callbacks.onConnected(null);
        }
    }

    @Override
    public void disconnect() {
        b = false;
    }

    @Override
    public boolean isConnected() {
        return b;
    }

    @Override
    public void execute(Runnable task) {
        Preconditions.checkState(b, "client not connected");
        task.run();
    }
}
