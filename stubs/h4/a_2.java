// Stand-in for the Maps SDK's icon descriptor: a the drawable resource id.
package h4;

public class a_2 {
    public final int a;

    public a_2(int a) {
        this.a = a;
    }
}
