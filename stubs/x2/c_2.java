// Stand-in for the Google Mobile Ads initialization-complete listener.
package x2;

public interface c_2 {

    /** Initialization is over, with its status. */
    void a(b_2 status);
}
