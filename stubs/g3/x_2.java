// Stand-in for the Maps SDK's UI settings: j its delegate.
package g3;

public class x_2 {
    public final g4.d_2 j;

    public x_2(g4.d_2 j) {
        this.j = j;
    }
}
