/*
 * Shows a dialog with three actions: an underlined link that shares a promotional message with
 * store links through the host TitleActivity, a button that opens a store page in the Play Store
 * app, and a back button. The back button dismisses the dialog and then notifies an optional
 * DismissListener. The dialog has no title bar and cannot be cancelled, so the back button is the
 * only way it closes.
 */
package app.itinerary;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import chom.arikui.waffle.gpspra1.R;
import chom.arikui.waffle.gpspra1.TitleActivity;

public class AppLaunchDialog extends SafeDialogFragment {

    /**
     * Invoked after the back button's dismiss attempt; when it is null, dismissal alone happens.
     */
    public DismissListener dismissListener;

    /**
     * Set only when the host activity is a TitleActivity; otherwise it stays null and tapping the
     * share link does nothing.
     */
    public TitleActivity activity = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_app_launch, null);

        if (getActivity() instanceof TitleActivity) {
            activity = (TitleActivity) getActivity();
        }
        TextView buttonBack = view.findViewById(R.id.button_back);
        TextView buttonLaunchShop = view.findViewById(R.id.button_launch_shop);

        TextView textThisiPhone = view.findViewById(R.id.text_iphone_link_is_this);
        // OR-ing in the underline flag keeps the existing paint flags, so only the underline is
        // added and the text reads as a link.
        textThisiPhone.setPaintFlags(textThisiPhone.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textThisiPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity == null) return;
                // Separator placed between the message lines; two in a row leave a blank line
                // before the second store link.
                String separator = System.getProperty("line.separator");
                activity.shareText("さぁ、自由気ままに旅に出よう!!" + separator
                        + "ダーツを投げて、きまぐれに日本100選を巡ろう!" + separator
                        + "https://play.google.com/store/apps/details?id=chom.arikui.waffle.gpspra1"
                        + separator + separator
                        + "iPhoneはこちら!"
                        + separator
                        + "https://apps.apple.com/jp/app/%E3%81%8D%E3%81%BE%E3%81%90%E3%82%8C-trip/id1617664135");
            }
        });

        buttonLaunchShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.joron.waffle.itineraryapp"));
                // Limits the intent to the com.android.vending package. Without it installed,
                // nothing opens.
                intent.setPackage("com.android.vending");
                // With no matching activity, the exception is logged and the dialog stays open.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Dismissing while allowing state loss lets this run even after state is
                    // saved; any IllegalStateException is caught so the listener below is still
                    // called.
                    AppLaunchDialog.this.dismissAllowingStateLoss();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });

        // Removing the title bar is requested before the view is returned and attached as content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside taps and the system back key do not close the dialog.
        setCancelable(false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }
}
