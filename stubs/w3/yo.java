// Stand-in for a Google Mobile Ads flag with its value.
package w3;

public class yo<T> {

    /** The flag's value. */
    public final T a;

    public yo(T value) {
        a = value;
    }
}
