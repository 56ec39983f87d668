// Stand-in for Play services' availability checker: d the shared one.
package l3;

public final class f_2 {
    public static final f_2 d = new f_2();
}
