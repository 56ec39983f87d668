// Stand-in for the Maps SDK's map-ready callback.
package f4;

public interface d_2 {
    void d(c_2 map);
}
