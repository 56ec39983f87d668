// Stand-in for the Google Mobile Ads interstitial load callback.
package b3;

public abstract class b_2 {

    /** The ad was loaded. */
    public abstract void a(a_2 ad);
}
