// Stand-in for the Google Mobile Ads error that a full-screen callback hears when an ad fails to show.
package s2;

public class a_2 {
}
