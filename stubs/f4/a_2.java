// Stand-in for the Maps SDK's camera update: a target (k) and a zoom (l).
package f4;

import com.google.android.gms.maps.model.LatLng;

public class a_2 {
    public final o4.c_2<LatLng, Float> a;

    public a_2(o4.c_2<LatLng, Float> a) {
        this.a = a;
    }
}
