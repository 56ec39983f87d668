// Stand-in for the Maps SDK's camera update factory.
package f4;

import com.google.android.gms.maps.model.LatLng;

public final class b_2 {
    /** A camera update to the target at the zoom. */
    public static a_2 a(LatLng target, float zoom) {
        return new a_2(new o4.c_2<>(target, zoom));
    }
}
