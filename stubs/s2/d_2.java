// Stand-in for the Google Mobile Ads request, built from its builder a_2.
package s2;

public class d_2 {

    /** The builder the request was made from. */
    public final a_2 a;

    public d_2(a_2 builder) {
        a = builder;
    }

    /** Stand-in for the request's builder. */
    public static class a_2 {
    }
}
