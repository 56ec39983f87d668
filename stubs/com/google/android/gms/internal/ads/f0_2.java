// Stand-in for the Google Mobile Ads settings that MapsActivity.onCreate sets up inline: the
// shared instance, its listener list, lock and state flags, kept as that code reads and sets them.
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import w3.bo;
import w3.md0;

public class f0_2 {

    private static final f0_2 INSTANCE = new f0_2();

    /** Listeners waiting for initialization. */
    public final List<x2.c_2> a = new ArrayList<>();
    /** The settings lock. */
    public final Object b = new Object();
    /** The SDK's manager. */
    public final bo c = new bo();
    /** Set while initialization runs. */
    public boolean d;
    /** Set once initialization is over. */
    public boolean e;
    /** The application context given to d(Context). */
    public Context f;
    /** The status the listeners are told. */
    public md0 g;

    /** The shared settings. */
    public static f0_2 a() {
        return INSTANCE;
    }

    /** The SDK's version. */
    public String b() {
        return "1";
    }

    /** The initialization status. */
    public x2.b_2 c() {
        return g;
    }

    /** Keeps the application context. */
    public void d(Context context) {
        f = context.getApplicationContext();
    }
}
