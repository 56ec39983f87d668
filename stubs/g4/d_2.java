// Stand-in for the Maps SDK's UI settings delegate: keeps whether zoom controls are on (a).
package g4;

import android.os.RemoteException;

public class d_2 {
    public boolean a;

    public void f4(boolean enabled) throws RemoteException {
        a = enabled;
    }
}
