// Stand-in for the Google Mobile Ads initialization status.
package x2;

public interface b_2 {
}
