// Stand-in for Play Billing's purchases-query timeout.
package n1;

import billing.BillingResponses;
import billing.PurchasesQueryCallback;

import java.util.ArrayList;

public class u_2 implements Runnable {
    public final PurchasesQueryCallback listener;

    public u_2(PurchasesQueryCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPurchasesResponse(BillingResponses.SERVICE_TIMEOUT, new ArrayList<>());
    }
}
