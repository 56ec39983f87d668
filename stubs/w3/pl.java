// Stand-in for the Google Mobile Ads holder of the flag reader.
package w3;

public class pl {

    /** The shared one. */
    public static final pl d = new pl();

    /** Its flag reader. */
    public final ql c = new ql();
}
