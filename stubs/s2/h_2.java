// Stand-in for the Google Mobile Ads full-screen content callback.
package s2;

/**
 * These methods are abstract here; in the SDK's FullScreenContentCallback they are empty defaults.
 */
public abstract class h_2 {

    /** The ad was dismissed. */
    public abstract void a();

    /** The ad failed to show. */
    public abstract void b(a_2 adError);

    /** The ad was shown. */
    public abstract void c();
}
