// Stand-in for Play Billing's consume: removes the purchase from the client's store.
package billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

public class ConsumeTask implements Callable<Void> {
    public final ConsumeRequest request;
    public final ConsumeCallback listener;

    public ConsumeTask(b_2 client, ConsumeRequest request, ConsumeCallback listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // The client is ignored: the token is looked up in b_2.i rather than sent to the Play
        // service.
        for (Purchase purchase : b_2.i) {
            if (request.purchaseToken.equals(purchase.c.optString("purchaseToken"))) {
                b_2.i.remove(purchase);
                listener.onConsumeResponse(BillingResponses.OK, request.purchaseToken);
                return null;
            }
        }
        listener.onConsumeResponse(BillingResponses.ITEM_NOT_OWNED, request.purchaseToken);
        return null;
    }
}
