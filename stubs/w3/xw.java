// Stand-in for the Google Mobile Ads adapter creator handed to the manager.
package w3;

public class xw {
}
