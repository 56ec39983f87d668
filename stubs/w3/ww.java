// Stand-in for Play services' fused-location source. There is no GPS here: it never makes a
// location; a keeps each listener whose updates are requested, with its request.
package w3;

import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;
import java.util.Map;

public final class ww {
    public final Map<e4.a_2, LocationRequest> a = new HashMap<>();
}
