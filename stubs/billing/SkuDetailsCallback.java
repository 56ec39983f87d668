// Stand-in for Play Billing's product-details listener.
package billing;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface SkuDetailsCallback {
    void onSkuDetailsResponse(BillingResponse result, List<SkuDetails> skus);
}
