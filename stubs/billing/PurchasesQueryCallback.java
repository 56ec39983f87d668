// Stand-in for Play Billing's purchases-query listener.
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesQueryCallback {
    void onPurchasesResponse(BillingResponse result, List<Purchase> purchases);
}
