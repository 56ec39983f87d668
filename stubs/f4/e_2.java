// Stand-in for the Maps SDK's map fragment delegate: holds the map and hands it to callbacks.
package f4;

import android.os.RemoteException;

public class e_2 {
    public final c_2 a;

    public e_2(c_2 a) {
        this.a = a;
    }

    /** Hands the map at once to the wrapped callback. */
    public void M3(h_2 callback) throws RemoteException {
        callback.a.d(a);
    }
}
