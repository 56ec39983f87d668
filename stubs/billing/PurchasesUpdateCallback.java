// Stand-in for Play Billing's purchases-updated listener.
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesUpdateCallback {
    void onPurchasesUpdated(BillingResponse result, List<Purchase> purchases);
}
