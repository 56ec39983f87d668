// Stand-in for the Play services pair of two values.
package o4;

public class c_2<A, B> {
    public final A k;
    public final B l;

    public c_2(A k, B l) {
        this.k = k;
        this.l = l;
    }
}
