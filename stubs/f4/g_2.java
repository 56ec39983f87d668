// Stand-in for the Maps SDK's map delegate. No renderer: it keeps what the code sets so that a
// run can read it back, and a(marker) / b(marker) stand for a user's taps.
package f4;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    /** Map type: 1 normal, 2 satellite. */
    public int c = 1;
    /** Camera target (null until moved) and zoom. */
    public LatLng d;
    public float e;
    /** My-location layer on. */
    public boolean f;
    /** UI settings delegate. */
    public final g4.d_2 g = new g4.d_2();
    /** Marker-click and info-window-click listeners (null when none). */
    public k_2 h;
    public f_2 i;
    /** Every marker added, removed ones included. */
    public final List<h4.c_2> j = new ArrayList<>();

    public void q0(int type) throws RemoteException {
        c = type;
    }

    /** Moves the camera. */
    public void y4(o4.c_2<LatLng, Float> update) throws RemoteException {
        d = update.k;
        e = update.l;
    }

    /** Animates the camera: here it arrives at once. */
    public void k3(o4.c_2<LatLng, Float> update) throws RemoteException {
        y4(update);
    }

    public g4.d_2 h1() throws RemoteException {
        return g;
    }

    public void R0(k_2 listener) throws RemoteException {
        h = listener;
    }

    public void M2(f_2 listener) throws RemoteException {
        i = listener;
    }

    public void r3(boolean enabled) throws RemoteException {
        f = enabled;
    }

    /**
     * A tap on the marker: a hidden or removed one takes none. The marker-click listener runs; if
     * it does not consume the tap, the map's default moves the camera to the marker and opens its
     * info window. Returns whether the listener consumed it.
     */
    public boolean a(h4.c_2 marker) {
        h4.f_2 m = marker.a;
        if (!m.o || m.p) {
            return false;
        }
        if (h != null && h.a.f(marker)) {
            return true;
        }
        d = m.j;
        m.q = true;
        return false;
    }

    /** A tap on the marker's info window: the info-window listener runs. */
    public void b(h4.c_2 marker) {
        if (i != null) {
            i.a.e(marker);
        }
    }
}
