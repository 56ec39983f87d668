/*
 * Click handler that closes the given UpgradePopup by dismissing its PopupWindow; it keeps no
 * state of its own.
 */
package popup;

import android.view.View;

public class PopupCloseListener implements View.OnClickListener {
    public final UpgradePopup popup;

    public PopupCloseListener(UpgradePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.popupWindow.dismiss();
    }
}
