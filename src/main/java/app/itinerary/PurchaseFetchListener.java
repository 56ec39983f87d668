/*
 * Forwards the result of a purchases query to AdRemovalPurchaseHandler on the UI thread without
 * any checks of its own. The response code and the empty list are judged by the handler.
 */
package app.itinerary;

import android.util.Log;

import billing.BillingResponse;
import billing.PurchasesQueryCallback;

import chom.arikui.waffle.gpspra1.TitleActivity;

import com.android.billingclient.api.Purchase;

import java.util.List;

public class PurchaseFetchListener implements PurchasesQueryCallback {
	public final TitleActivity activity;

	public PurchaseFetchListener(TitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPurchasesResponse(BillingResponse result, List<Purchase> purchases) {
		Log.i("TitleActivity", "purchase fetch handlePurchase()");
		activity.runOnUiThread(new AdRemovalPurchaseHandler(activity, result, purchases));
	}
}
