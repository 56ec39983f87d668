/*
 * Builds a dialog that cannot be cancelled. It shows a spot's category and loads the spot's url in
 * an embedded WebView. Back and forward buttons and a loading bar are driven by the WebViewClient
 * callbacks. The title, category, url and icon come from the fragment arguments. The three dialog
 * buttons start a web search for the title, open the WebView's current page in an external viewer,
 * or only close the dialog.
 */
package app.itinerary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import chom.arikui.waffle.gpspra1.R;

public class DetailDialogFragment extends SafeDialogFragment {
    /**
     * These fields are assigned in onCreateDialog and read later by the listeners. The click
     * listeners are created before webView is assigned, but they can only run once the dialog is
     * shown, and by then webView is set.
     */
    public WebView webView;
    public ProgressBar loadingBar;
    public ImageButton backButton, forwardButton;

    /**
     * These defaults stay in place when there is no arguments bundle. If a bundle is present but
     * lacks a key, getString yields null and getInt yields 0 instead.
     */
    public String title = "", category = "", url="";
    public int iconId=0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated with no parent because the AlertDialog attaches it through
        // setView.
        LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_detail_spot, null);

        // 引数の取得
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("key_title");
            category = args.getString("key_category");
            url = args.getString("key_url");
            iconId = args.getInt("key_icon_id");
        }

        // 詳細画面表示
        ((TextView)view.findViewById(R.id.category)).setText(category);
        backButton = view.findViewById(R.id.button_back);
        forwardButton = view.findViewById(R.id.button_forward);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The history check makes a tap do nothing at either end of the history, e.g. back
                // on the first page loaded.
                if (webView.canGoBack()) webView.goBack();
            }
        });
        forwardButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (webView.canGoForward()) webView.goForward();
            }
        });
        loadingBar = view.findViewById(R.id.wait_disp_web);
        webView = view.findViewById(R.id.web);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing
        // links to another app.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // The button drawables are refreshed only when a page finishes. Between a tap and
                // the next finish, the old drawable still shows.
                loadingBar.setVisibility(View.GONE);
                if (view.canGoBack()) {
                    backButton.setBackgroundResource(R.drawable.button_can_back);
                } else {
                    backButton.setBackgroundResource(R.drawable.button_cant_back);
                }
                if (view.canGoForward()) {
                    forwardButton.setBackgroundResource(R.drawable.button_can_forward);
                } else {
                    forwardButton.setBackgroundResource(R.drawable.button_cant_forward);
                }
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar is shown again on every page start, including back, forward and followed
                // links, and onPageFinished hides it.
                loadingBar.setVisibility(View.VISIBLE);
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
        webView.loadUrl(url);
        // DOM storage and JavaScript let script-driven pages work. Wide viewport with overview
        // mode fits the page width to the dialog, and built-in zoom lets the user enlarge it.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        //　アラートダイアログ生成
        AlertDialog.Builder builder = new AlertDialog.Builder(
                getActivity(),R.style.DetailDialogStyle);
        // This is set on the fragment, so the back key and taps outside do not close the dialog.
        // Only the three buttons close it, and each one dismisses the dialog after its listener
        // runs.
        setCancelable(false);
        builder.setView(view)
                .setIcon(iconId)
                .setTitle(title)
                .setPositiveButton("Google\n検索", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The search intent is aimed at one explicit activity by package and class
                        // name. If that activity is not installed, the ActivityNotFoundException
                        // is only logged and the dialog still closes.
                        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                        intent.setClassName("com.google.android.googlequicksearchbox",
                                "com.google.android.googlequicksearchbox.SearchActivity");
                        intent.putExtra(SearchManager.QUERY, title);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNeutralButton("ブラウザで\n閲覧", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // This uses the WebView's current URL rather than the url argument. After
                        // the user navigates inside the dialog, the external viewer opens the page
                        // being shown.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webView.getUrl()));
                        startActivity(intent);
                    }
                })
                .setNegativeButton("戻る", new DialogInterface.OnClickListener() {
                    // The empty listener means this button only dismisses the dialog.
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        return builder.create();
    }
}
