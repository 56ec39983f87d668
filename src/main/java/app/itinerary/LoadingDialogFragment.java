/*
 * Builds a spinner progress dialog whose message comes from the "loading_message" argument.
 * Neither a touch outside nor the back key closes it.
 */
package app.itinerary;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;

public class LoadingDialogFragment extends DialogFragment {
    public static final int defaultCode = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
       Bundle args = getArguments();
        String loadingMessage = "";
        // Without a message in the arguments, "now loading..." shows.
        if (args != null) {
            // A missing key yields null here.
            loadingMessage = args.getString("loading_message");
        }

        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(loadingMessage);
        // isEmpty is true for both a null and an empty string, so either case shows the default
        // text.
        if (TextUtils.isEmpty(loadingMessage)) dialog.setMessage("now loading...");
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // スタイル設定
        dialog.setCanceledOnTouchOutside(false);
        // Outside touches are blocked above; this also blocks the back key, so the caller must
        // dismiss the dialog.
        this.setCancelable(false);

        return dialog;
    }
}
