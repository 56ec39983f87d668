// Stand-in for the Maps SDK's wrapper of a marker-click listener.
package f4;

public class k_2 {
    public final c_2.b_2 a;

    public k_2(c_2.b_2 a) {
        this.a = a;
    }
}
