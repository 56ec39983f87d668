// Stand-in for the Maps SDK's marker: a its delegate, which keeps the marker's state (f_2).
package h4;

public class c_2 {
    public final f_2 a;

    public c_2(f_2 a) {
        this.a = a;
    }

    public void a(Object tag) {
        a.n = tag;
    }

    public void b(boolean visible) {
        a.o = visible;
    }
}
