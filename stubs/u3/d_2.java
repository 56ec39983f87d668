// Stand-in for the Play services wrapper that hands an object over to the SDK.
package u3;

public class d_2<T> {

    /** The wrapped object. */
    public final T a;

    public d_2(T a) {
        this.a = a;
    }
}
