// Stand-in for Play Billing's empty purchase list.
package d4;

import java.util.Collections;
import java.util.List;

public final class n_2 {
    public static final List<Object> m = Collections.emptyList();
}
