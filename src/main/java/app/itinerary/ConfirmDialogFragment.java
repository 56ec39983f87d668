/*
 * Non-cancelable alert dialog whose message and button labels travel in the argument Bundle, so
 * they survive the fragment being recreated. create gives one positive button, and
 * createWithButtons adds a negative one. The neutral label is always empty. Only the positive
 * button calls the optional listener; the other buttons just close the dialog.
 */
package app.itinerary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import chom.arikui.waffle.gpspra1.R;

public class ConfirmDialogFragment extends SafeDialogFragment {

	/**
	 * Set by the caller between create and show. It is not in the arguments, so a recreated
	 * fragment has it null.
	 */
	public DismissListener listener;

	public static ConfirmDialogFragment create(String msg, String text_button) {
		// An empty negative label means no negative button, since onCreateDialog skips empty
		// labels.
		return createWithButtons(msg, text_button, "");
	}

	public static ConfirmDialogFragment createWithButtons(String msg, String text_pos_button, String text_neg_button) {
		Bundle bundle = new Bundle();
		bundle.putString("msg", msg);
		bundle.putString("text_pos_button", text_pos_button);
		bundle.putString("text_neg_button", text_neg_button);
		bundle.putString("text_neu_button", "");
		ConfirmDialogFragment f = new ConfirmDialogFragment();
		f.setArguments(bundle);
		return f;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Activity act = getActivity();

		// A fragment with no arguments keeps these defaults: an empty message and no buttons.
		String msg = "";

		String text_pos_button = "";
		String text_neg_button = "";
		String text_neu_button = "";

		Bundle bundle = this.getArguments();
		if (null != bundle) {
			msg = bundle.getString("msg");
			text_pos_button = bundle.getString("text_pos_button");
			text_neg_button = bundle.getString("text_neg_button");
			text_neu_button = bundle.getString("text_neu_button");
		}
		// Back presses and outside touches cannot dismiss it, so only a button closes it.
		setCancelable(false);

		AlertDialog.Builder builder = new AlertDialog.Builder(act, R.style.MyAlertDialogStyle);
		builder.setIcon(R.mipmap.ico_attention1)
				.setTitle(act.getResources().getString(R.string.attention))
				.setMessage(msg);

		// A button is added only when its label is non-null and non-empty.
		if (null != text_pos_button && 0 < text_pos_button.length()) {
			builder.setPositiveButton(text_pos_button, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (listener != null) {
						listener.onDismiss();
					}
				}
			});
		}
		if (null != text_neg_button && 0 < text_neg_button.length()) {
			builder.setNegativeButton(text_neg_button, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Only closes the dialog.
				}
			});
		}
		if (null != text_neu_button && 0 < text_neu_button.length()) {
			builder.setNeutralButton(text_neu_button, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Only closes the dialog.
				}
			});
		}

		return builder.create();
	}
}
