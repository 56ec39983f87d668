// Stand-in for the Google Mobile Ads manager behind f0_2.c. There is no SDK to start here: it keeps
// what it is given, and never reports back to its listener. Its calls are remote, so each may throw
// RemoteException.
package w3;

import android.os.RemoteException;

public class bo {

    /** The listener given by p4. */
    public ao a;
    /** The adapter creator given by L3. */
    public xw b;
    /** Set by b(): initialization was asked for. */
    public boolean c;
    /** The app id and the wrapper given by F2. */
    public String d;
    public u3.d_2<?> e;

    public void p4(ao listener) throws RemoteException {
        a = listener;
    }

    public void L3(xw creator) throws RemoteException {
        b = creator;
    }

    /** Asks for initialization. */
    public void b() throws RemoteException {
        c = true;
    }

    public void F2(String appId, u3.d_2<?> wrapper) throws RemoteException {
        d = appId;
        e = wrapper;
    }
}
