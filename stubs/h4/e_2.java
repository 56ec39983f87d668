// Stand-in for the Maps SDK's unchecked wrapper of a RemoteException.
package h4;

import android.os.RemoteException;

public final class e_2 extends RuntimeException {
    public e_2(RemoteException cause) {
        super(cause);
    }
}
