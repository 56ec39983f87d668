// Stand-in for the Maps SDK's map fragment lifecycle delegate: b the fragment delegate.
package f4;

public class i_2 implements u3.c_2 {
    public final e_2 b;

    public i_2(e_2 b) {
        this.b = b;
    }
}
