// Stand-in for the Play services lifecycle delegate type: what a map fragment holds once its view
// exists (f4.i_2).
package u3;

public interface c_2 {
}
