// Stand-in for the Maps SDK's map fragment delegate: holds the map and hands it to callbacks.
package f4;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class e_2 {
    public final c_2 a;

    public e_2(c_2 a) {
        this.a = a;
    }

    /** Hands the map to the wrapped callback from the main looper, once the caller has returned. */
    public void M3(final h_2 callback) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.a.d(a);
            }
        });
    }
}
