// Stand-in for Play services' location request: j priority, k interval, l fastest interval (ms),
// m whether the fastest interval was set explicitly.
package com.google.android.gms.location;

public final class LocationRequest {
    public int j;
    public long k;
    public long l;
    public boolean m;

    /** Rejects a negative interval. */
    public static void c(long millis) {
        if (millis < 0L) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
    }
}
