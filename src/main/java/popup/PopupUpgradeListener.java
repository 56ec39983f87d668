/*
 * Links the popup's buy button to the title screen's billing client. It reads both the activity
 * and the product details from the UpgradePopup it was built with.
 */
package popup;

import android.view.View;

import chom.arikui.waffle.gpspra1.TitleActivity;

/**
 * Starts the purchase of the popup's product; the result comes back to the purchases-updated
 * listener.
 */
public class PopupUpgradeListener implements View.OnClickListener {
    public final UpgradePopup popup;

    public PopupUpgradeListener(UpgradePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // The cast requires popup.activity to be a TitleActivity; with any other activity the
        // click throws ClassCastException.
        com.android.billingclient.api.b_2 client =
                (com.android.billingclient.api.b_2) ((TitleActivity) popup.activity).billingClient;
        client.c(popup.activity, popup.skuDetails);
    }
}
