/*
 * Alert dialog titled with placeName that offers a web search, a copy to the clipboard, or a back
 * button. The caller must set placeName before showing it, and the host must be a MapsActivity.
 * The dialog cannot be cancelled, so one of the three buttons closes it; AlertDialog buttons
 * dismiss the dialog after their handler runs.
 */
package app.itinerary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import chom.arikui.waffle.gpspra1.MapsActivity;
import chom.arikui.waffle.gpspra1.R;

public class PlaceActionDialog extends SafeDialogFragment {
    /**
     * Captured when the dialog is built and used as the Toast context.
     */
    public MapsActivity mapsActivity;
    /**
     * Title, search query and copied text; it must be assigned before the dialog is created.
     */
    public String placeName;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast throws ClassCastException if the host activity is not a MapsActivity.
        mapsActivity = (MapsActivity) getActivity();
        //アラートダイアログのインスタンスを生成
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DetailDialogStyle);
        // Blocks the back key and outside taps, leaving the buttons as the only way out.
        setCancelable(false);
        builder.setTitle(placeName)
                .setMessage("あなたの行き先です")
        // 肯定ボタンに表示される文字列を設定します．
                .setPositiveButton("Google\n検索", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Web-search action; the place name goes in the "query" extra below.
                        Intent intentSearch = new Intent ("android.intent.action.WEB_SEARCH");
                        // Targets one fixed search activity by class name. If it is not installed,
                        // nothing opens.
                        intentSearch.setClassName("com.google.android.googlequicksearchbox",
                                "com.google.android.googlequicksearchbox.SearchActivity");
                        intentSearch.putExtra("query", placeName);
                        // Without the target activity, the exception is logged and the dialog
                        // still closes through the button.
                        try {
                            startActivity(intentSearch);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                })
        // 中立ボタンに表示される文字列を設定します．
                .setNeutralButton("地名を\nコピー", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager cm =
                                (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // No clipboard service means nothing is copied and no toast shows.
                        if (cm == null) return;
                        // The clip label is left empty; only the name is copied.
                        ClipData cd = ClipData.newPlainText("", placeName);
                        cm.setPrimaryClip(cd);
                        // The toast repeats the copied name in parentheses on a second line.
                        Toast.makeText(mapsActivity,
                                "コピーしました" + "\n" + "(" + placeName + ")",
                                Toast.LENGTH_SHORT).show();
                    }
                })
              // 否定ボタンに表示される文字列を設定します．
                .setNegativeButton("戻る", new DialogInterface.OnClickListener() {
                    // The empty handler means the button only dismisses the dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        //アラートダイアログを生成して返します
        return builder.create();
    }
}
