// Stand-in for Play services' location listener.
package e4;

import android.location.Location;

public interface a_2 {
    void g(Location location);
}
