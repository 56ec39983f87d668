// Stand-in for the Google Mobile Ads flag reader behind pl.d.c.
package w3;

public class ql {

    /** The flag's value. */
    public <T> T a(yo<T> flag) {
        return flag.a;
    }
}
