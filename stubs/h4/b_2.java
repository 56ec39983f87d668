// Stand-in for the Maps SDK's icon descriptor factory.
package h4;

public final class b_2 {
    public static a_2 a(int resId) {
        return new a_2(resId);
    }
}
