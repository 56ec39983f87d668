/*
 * Runs on the UI thread to act on a billing result for the ad-removal item. Non-zero codes and
 * empty lists are logged and dropped. Otherwise the product id of the first purchase is read from
 * its JSON. For hide_advertisement in a non-pending state, the purchase is saved in preferences
 * and mirrored in the static hideAds flag. The upgrade and ad views are then hidden, the user is
 * told, and consumption of the purchase starts with its token. A pending purchase only gets a
 * notice, and any other product is logged.
 */
package app.itinerary;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import billing.BillingResponse;
import billing.BillingResponses;
import billing.ConsumeRequest;
import billing.ConsumeTask;
import billing.ConsumeTimeoutTask;

import chom.arikui.waffle.gpspra1.CommonActivity;
import chom.arikui.waffle.gpspra1.R;
import chom.arikui.waffle.gpspra1.TitleActivity;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdRemovalPurchaseHandler implements Runnable {
	public final BillingResponse result;
	public final List purchases;
	public final TitleActivity activity;

	public AdRemovalPurchaseHandler(TitleActivity activity, BillingResponse result, List purchases) {
		this.activity = activity;
		this.result = result;
		this.purchases = purchases;
	}

	@Override
	public void run() {
		if (result.responseCode != 0) {
			Log.e("TitleActivity", "Purchases updated is failed. response code : " + result.responseCode);
			return;
		}

		// PurchaseUpdateListener screens out a null list before posting this task. Only the first
		// purchase is examined.
		if (purchases.isEmpty()) {
			Log.e("TitleActivity", "onPurchasesUpdated() : Purchase list is invalid.");
			return;
		}

		Purchase purchase = (Purchase)purchases.get(0);
		final ArrayList<String> skuList = new ArrayList();
		final org.json.JSONObject object = purchase.c;
		// Ids come from a productIds array when one is present, or else from a single productId.
		// Either way only the first id is checked below.
		if (object.has("productIds")) {
			final org.json.JSONArray array = object.optJSONArray("productIds");
			if (array != null) {
				for(int i = 0; i < array.length(); i++) {
					skuList.add(array.optString(i));
				}
			}
		} else if (object.has("productId")) {
			skuList.add(object.optString("productId"));
		}
		String sku = skuList.get(0);

		if (sku.equals("hide_advertisement")) {
			final int state = purchase.c.optInt("purchaseState", 1);  // 1 is default
			boolean purchased = (state != 4);  // 4 is pending

			// The flag is saved in shop_items_manager with apply(), which writes to disk in the
			// background, and is then mirrored in the static flag for the running app.
			if (purchased) {
				SharedPreferences settings = activity.getSharedPreferences("shop_items_manager", Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("hide_advertisement", true);
				editor.apply();

				CommonActivity.hideAdsFlag.hideAds = true;  // Hide ads
				activity.upgradeLayout.setVisibility(View.GONE);
				activity.adView.a();
				activity.adView.setVisibility(View.GONE);
				// upgradePopup may be null, so it is dismissed only when set.
				if (activity.upgradePopup != null) {
					activity.upgradePopup.popupWindow.dismiss();
				}

				ConfirmDialogFragment.create(activity.getString(R.string.msg_upgrade_completed), activity.getString(R.string.ok)).show(activity.getSupportFragmentManager(), "TitleActivity");

				// Consume the purchase.
				JSONObject json = purchase.c;
				// The token field is preferred, with purchaseToken as the fallback.
				String purchaseToken = json.optString("token", json.optString("purchaseToken"));
				if (purchaseToken == null) {
					throw new IllegalArgumentException("Purchase token must be set");
				}
				ConsumeRequest consumeRequest = new ConsumeRequest();
				consumeRequest.purchaseToken = purchaseToken;
				com.android.billingclient.api.a_2 billingClient = activity.billingClient;
				ConsumeResultListener consumeListener = new ConsumeResultListener(activity);
				com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) billingClient;
				// When client.a() is false, the listener gets CLIENT_NOT_READY at once. Otherwise
				// a ConsumeTask goes to client.e along with 30000L and a ConsumeTimeoutTask. If
				// that returns null, the listener gets client.d() instead.
				if (!client.a()) {
					consumeListener.onConsumeResponse(BillingResponses.CLIENT_NOT_READY, consumeRequest.purchaseToken);
				} else if (client.e(new ConsumeTask(client, consumeRequest, consumeListener), 30000L, new ConsumeTimeoutTask(consumeListener, consumeRequest), client.b()) == null) {
					consumeListener.onConsumeResponse(client.d(), consumeRequest.purchaseToken);
				}
			} else {
				// A pending purchase is not recorded or consumed; the user only gets a notice.
				ConfirmDialogFragment.create(activity.getString(R.string.msg_update_premium_state_pending), activity.getString(R.string.ok)).show(activity.getSupportFragmentManager(), "TitleActivity");
			}
		} else {
			Log.e("TitleActivity", "onConsumeResponse() : purchase sku is invalid.");
		}
	}
}
