/*
 * Error counterpart of CityLoadCompleteTask for the town-data load. It never sets cityDataLoaded,
 * so a wait on both loaded flags runs to its limit after this path. It disposes the shared
 * CompositeDisposable right after asking the dialog to show.
 */
package app.itinerary;

import chom.arikui.waffle.gpspra1.CommonActivity;
import chom.arikui.waffle.gpspra1.R;

/**
 * Shows the town data's load-error dialog, whose dismissal finishes the activity, then calls
 * dispose() on the disposable.
 */
public class CityLoadErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Source of both dialog strings and of the support fragment manager the dialog is shown
     * through.
     */
    public final CommonActivity activity;
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposable;

    public CityLoadErrorHandler(CommonActivity activity, io.reactivex.rxjava3.disposables.CompositeDisposable disposable) {
        this.activity = activity;
        this.disposable = disposable;
    }

    @Override
    public void accept(Object error) {
        // 106 is passed as the format argument of the error message string.
        int code = 106;
        String message = activity.getString(R.string.error_msg_loading_spot_data_is_failed,
                code);
        ConfirmDialogFragment confirmDialogFragment = ConfirmDialogFragment.create(
        message, activity.getString(R.string.confirm));
        confirmDialogFragment.listener = new FinishOnDismiss(this); // アプリ終了
        confirmDialogFragment.show(activity.getSupportFragmentManager(), "AppCommonAct");
        disposable.dispose();
    }
}
