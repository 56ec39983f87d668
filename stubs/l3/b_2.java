// Stand-in for Play services' connection result, handed to a failed-connection listener.
package l3;

public final class b_2 {
}
