// Stand-in for the Maps SDK's wrapper of an info-window click listener.
package f4;

public class f_2 {
    public final c_2.a_2 a;

    public f_2(c_2.a_2 a) {
        this.a = a;
    }
}
