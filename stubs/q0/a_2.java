// Stand-in for Play Billing's broadcast holder: the context j and the purchases-updated receiver k.
package q0;

import android.content.Context;

import billing.PurchasesUpdateCallback;

import n1.p_2;

public class a_2 {
    public final Context j;
    public final p_2 k;

    public a_2(Context context, PurchasesUpdateCallback listener) {
        j = context;
        k = new p_2(this, listener);
    }
}
