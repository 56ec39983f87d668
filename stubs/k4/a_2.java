// Stand-in for Play services' sign-in options: a the default ones.
package k4;

public final class a_2 {
    public static final a_2 a = new a_2();
}
