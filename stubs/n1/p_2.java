// Stand-in for Play Billing's purchases-updated receiver: turns the PURCHASES_UPDATED broadcast
// into onPurchasesUpdated.
package n1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import billing.BillingResponse;
import billing.BillingResponses;
import billing.PurchasesUpdateCallback;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public class p_2 extends BroadcastReceiver {
    public boolean b;
    public final q0.a_2 c;
    public final PurchasesUpdateCallback d;

    public p_2(q0.a_2 c, PurchasesUpdateCallback d) {
        this.c = c;
        this.d = d;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<Purchase> purchases = new ArrayList<>();
        List<String> list = intent.getStringArrayListExtra("purchases");
        if (list != null) {
            for (String json : list) {
                purchases.add(new Purchase(json));
            }
        }
        int code = intent.getIntExtra("responseCode", BillingResponses.ERROR.responseCode);
        d.onPurchasesUpdated(new BillingResponse(code), purchases);
    }
}
