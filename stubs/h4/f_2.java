// Stand-in for the Maps SDK's marker delegate: j position, k title, l snippet, m icon (from the
// options), n tag, o visible, p removed, q info window open.
package h4;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public class f_2 {
    public final LatLng j;
    public final String k;
    public final String l;
    public final a_2 m;
    public Object n;
    public boolean o = true;
    public boolean p;
    public boolean q;

    public f_2(d_2 options) {
        j = options.j;
        k = options.k;
        l = options.l;
        m = options.m;
    }

    /** Removes the marker from the map. */
    public void g() throws RemoteException {
        p = true;
    }
}
