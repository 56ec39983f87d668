// Stand-in for Play Billing's holder of an empty o_2.
package d4;

public final class m_2 {
    public static final o_2<Object> k = new o_2<>();
}
