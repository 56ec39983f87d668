/*
 * Handles the end of billing setup. A non-zero code shows the Google Play failure dialog on the UI
 * thread and disables the upgrade view. Otherwise it queries details for the single in-app id
 * hide_advertisement. Every outcome reaches SkuDetailsResultTask on the UI thread, either directly
 * or through SkuDetailsHolder.
 */
package app.itinerary;

import android.text.TextUtils;
import android.util.Log;

import billing.BillingResponse;
import billing.BillingResponses;
import billing.BillingSetupCallback;
import billing.SkuDetailsQueryTask;
import billing.SkuDetailsTimeoutTask;
import billing.SkuEntry;
import billing.SkuEntryBuilder;

import chom.arikui.waffle.gpspra1.R;
import chom.arikui.waffle.gpspra1.TitleActivity;

import java.util.ArrayList;
import java.util.List;


public class BillingSetupListener implements BillingSetupCallback {
	public final TitleActivity activity;

	public BillingSetupListener(TitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBillingSetupFinished(final BillingResponse result) {
		if (result.responseCode != 0) {
			// Dialog and view changes are posted with runOnUiThread, as every other result of this
			// flow is.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Log.e("TitleActivity", "onBillingSetupFinishedResponse: " + result.responseCode);
					ConfirmDialogFragment.create(activity.getResources().getString(R.string.failed_to_access_google_play), activity.getResources().getString(R.string.ok)).show(activity.getSupportFragmentManager(), "TitleActivity");
					activity.setUpgradeViewState(activity.upgradeLayout, false);
				}
			});
			return;
		}

		List<String> skuList = new ArrayList<>();
		skuList.add("hide_advertisement");
		List<String> skus = new ArrayList<>(skuList);
		com.android.billingclient.api.a_2 billingClient = activity.billingClient;
		SkuDetailsHolder holder = new SkuDetailsHolder(this);
		com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) billingClient;
		// Each early exit builds a SkuDetailsResultTask with a null list, so the task decides by
		// the response code alone.
		if (!client.a()) {
			activity.runOnUiThread(new SkuDetailsResultTask(holder, BillingResponses.CLIENT_NOT_READY, null));
		} else if (TextUtils.isEmpty("inapp")) {
			d4.a_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
			activity.runOnUiThread(new SkuDetailsResultTask(holder, BillingResponses.INVALID_PARAMS, null));
		} else {
			List<SkuEntry> entries = new ArrayList<>();
			for (String sku : skus) {
				// Each id is checked while its entry is built. An empty id stops the query with
				// IllegalArgumentException before client.e is called.
				SkuEntryBuilder entryBuilder = new SkuEntryBuilder(0);
				entryBuilder.sku = sku;
				if (TextUtils.isEmpty(sku)) {
					throw new IllegalArgumentException("SKU must be set.");
				}
				entries.add(new SkuEntry(entryBuilder.sku));
			}
			// When client.e returns null, the result task runs with client.d() as its response and
			// no list.
			if (client.e(new SkuDetailsQueryTask(client, "inapp", entries, holder), 30000L, new SkuDetailsTimeoutTask(holder), client.b()) == null) {
				BillingResponse error = client.d();
				holder.billingSetupListener.activity.runOnUiThread(new SkuDetailsResultTask(holder, error, null));
			}
		}
	}
}
