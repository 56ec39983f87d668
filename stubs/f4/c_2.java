// Stand-in for the Maps SDK's map: a its delegate, which keeps what is set (g_2); b the UI
// settings once asked for.
package f4;

public class c_2 {
    public final g_2 a;
    public g3.x_2 b;

    public c_2(g_2 a) {
        this.a = a;
    }

    /** Adds a marker made from the options; the map keeps it in a.j. */
    public h4.c_2 a(h4.d_2 options) {
        h4.c_2 marker = new h4.c_2(new h4.f_2(options));
        a.j.add(marker);
        return marker;
    }

    /** Listens for taps on a marker's info window. */
    public interface a_2 {
        void e(h4.c_2 marker);
    }

    /** Listens for taps on a marker: true consumes the tap, false keeps the map's default. */
    public interface b_2 {
        boolean f(h4.c_2 marker);
    }
}
