// Stand-in for Play Billing's internal list type, named by TitleActivity only.
package d4;

public class o_2<E> {
}
