/*
 * Details-query callback that only carries the BillingSetupListener. It reaches the activity
 * through that listener to repost each response to SkuDetailsResultTask.
 */
package app.itinerary;

import billing.BillingResponse;
import billing.SkuDetailsCallback;

import java.util.List;

class SkuDetailsHolder implements SkuDetailsCallback {
	public final BillingSetupListener billingSetupListener;

	public SkuDetailsHolder(BillingSetupListener billingSetupListener) {
		this.billingSetupListener = billingSetupListener;
	}

	// The result is handled on the UI thread.
	public void onSkuDetailsResponse(BillingResponse result, List skus) {
		billingSetupListener.activity.runOnUiThread(new SkuDetailsResultTask(this, result, skus));
	}
}
