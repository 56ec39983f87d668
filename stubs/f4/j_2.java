// Stand-in for the Maps SDK's map fragment delegate holder: a the delegate once the view exists,
// h the map-ready callbacks waiting for it.
package f4;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
    public u3.c_2 a;
    public final List<d_2> h = new ArrayList<>();
}
