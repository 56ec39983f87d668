/*
 * Purchase-update callback that filters before handing off. A non-zero code or a null list is
 * logged and dropped; anything else goes to AdRemovalPurchaseHandler on the UI thread.
 */
package app.itinerary;

import android.util.Log;

import billing.BillingResponse;
import billing.PurchasesUpdateCallback;

import chom.arikui.waffle.gpspra1.TitleActivity;

import com.android.billingclient.api.Purchase;

import java.util.List;

public class PurchaseUpdateListener implements PurchasesUpdateCallback {
	public final TitleActivity activity;

	public PurchaseUpdateListener(TitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPurchasesUpdated(BillingResponse result, List<Purchase> purchases) {
		if (result.responseCode != 0) {
			Log.e("TitleActivity", "Purchases updated is failed. response code : " + result.responseCode);
			return;
		}

		// The handler calls isEmpty() on the list without a null check, so null has to be stopped
		// here.
		if (purchases == null) {
			Log.e("TitleActivity", "onPurchasesUpdated() : Purchase list is null.");
			return;
		}

		Log.i("TitleActivity", "purchase update callback handlePurchase()");
		activity.runOnUiThread(new AdRemovalPurchaseHandler(activity, result, purchases));
	}
}
