// Stand-in for Play Billing's product-details query: answers with the asked products in the
// client's store.
package billing;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SkuDetailsQueryTask implements Callable<Void> {
    public final List<SkuEntry> entries;
    public final SkuDetailsCallback listener;

    /**
     * The client and product type are ignored, while Play Billing answers only with products of
     * the asked type.
     */
    public SkuDetailsQueryTask(b_2 client, String type, List<SkuEntry> entries, SkuDetailsCallback listener) {
        this.entries = entries;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List<SkuDetails> found = new ArrayList<>();
        for (SkuEntry entry : entries) {
            for (SkuDetails details : b_2.h) {
                if (entry.sku.equals(details.b.optString("productId"))) {
                    found.add(details);
                }
            }
        }
        listener.onSkuDetailsResponse(BillingResponses.OK, found);
        return null;
    }
}
