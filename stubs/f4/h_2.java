// Stand-in for the Maps SDK's wrapper of a map-ready callback.
package f4;

public class h_2 {
    public final d_2 a;

    public h_2(d_2 a) {
        this.a = a;
    }
}
