/*
 * Last step of the item-details flow, run on the UI thread. A non-zero code shows the Google Play
 * failure dialog and disables the upgrade view. A null or empty list disables the view without a
 * dialog. Otherwise the first details object is stored on the activity and the view is enabled.
 */
package app.itinerary;

import android.util.Log;

import billing.BillingResponse;

import chom.arikui.waffle.gpspra1.R;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class SkuDetailsResultTask implements Runnable {
	public final SkuDetailsHolder holder;
	public final BillingResponse result;
	public final List skus;

	public SkuDetailsResultTask(SkuDetailsHolder holder, BillingResponse result, List skus) {
		this.holder = holder;
		this.result = result;
		this.skus = skus;
	}

	@Override
	public void run() {
		if (result.responseCode != 0) {
			Log.e("TitleActivity", "onSkuDetailsResponse: " + result.responseCode);
			ConfirmDialogFragment.create(holder.billingSetupListener.activity.getResources().getString(R.string.failed_to_access_google_play), holder.billingSetupListener.activity.getResources().getString(R.string.ok)).show(holder.billingSetupListener.activity.getSupportFragmentManager(), "TitleActivity");
			holder.billingSetupListener.activity.setUpgradeViewState(holder.billingSetupListener.activity.upgradeLayout, false);
		} else {
			if (skus == null || skus.isEmpty()) {
				holder.billingSetupListener.activity.setUpgradeViewState(holder.billingSetupListener.activity.upgradeLayout, false);
			} else {
				// Only the first entry is kept, since the query asked for the single id
				// hide_advertisement.
				holder.billingSetupListener.activity.skuDetails = (SkuDetails) skus.get(0);
				holder.billingSetupListener.activity.setUpgradeViewState(holder.billingSetupListener.activity.upgradeLayout, true);
			}
		}
	}
}
