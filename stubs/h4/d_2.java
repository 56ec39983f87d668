// Stand-in for the Maps SDK's marker options: j position, k title, l snippet, m icon.
package h4;

import com.google.android.gms.maps.model.LatLng;

public class d_2 {
    public LatLng j;
    public String k;
    public String l;
    public a_2 m;

    public d_2 c(LatLng position) {
        j = position;
        return this;
    }
}
