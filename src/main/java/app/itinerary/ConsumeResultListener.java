/*
 * Logs how consuming a purchase ended: an error with the code when it is non-zero, or an info line
 * on success.
 */
package app.itinerary;

import android.util.Log;

import billing.BillingResponse;
import billing.ConsumeCallback;

import chom.arikui.waffle.gpspra1.TitleActivity;

public class ConsumeResultListener implements ConsumeCallback {
	public ConsumeResultListener(TitleActivity activity) {
	}

	@Override
	public void onConsumeResponse(BillingResponse result, String purchaseToken) {
		if (result.responseCode != 0) {
			Log.e("TitleActivity", "Consume response is failed. response code : " + result.responseCode);
			return;
		}
		Log.i("TitleActivity", "purchase consumed");
	}
}
