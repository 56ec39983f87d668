/*
 * Holder for one upgrade offer, with every field fixed at construction: the activity it appears
 * over, the product details, the inflated view and the window. The two listeners in this package
 * read these fields to close the popup or to start the purchase.
 */
package popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import chom.arikui.waffle.gpspra1.R;

import com.android.billingclient.api.SkuDetails;

/**
 * The popup that offers the ad-removal product; TitleActivity fills and shows it.
 */
public class UpgradePopup {
    public final Activity activity;
    public final SkuDetails skuDetails;
    public final View contentView;
    public final PopupWindow popupWindow;

    public UpgradePopup(Activity activity, SkuDetails skuDetails) {
        this.activity = activity;
        this.skuDetails = skuDetails;
        // Inflated with no parent, so the layout parameters of the root of popup_upgrade are not
        // applied here. The view is not attached to the window in this constructor.
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_upgrade, null);
        // The window starts empty; filling and showing it happen in the code that builds the
        // popup.
        popupWindow = new PopupWindow(activity);
    }
}
