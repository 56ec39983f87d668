/*
 * Error consumer for the reload started by RxErrorConsumer. It shows a loading-failed message with
 * the number 105 formatted into it, and the error object itself is never shown. Its confirm button
 * finishes the activity through DialogDismissAction. It then disposes the reload's composite.
 */
package app.itinerary;

import chom.arikui.waffle.gpspra1.CommonActivity;
import chom.arikui.waffle.gpspra1.R;

import io.reactivex.rxjava3.functions.Consumer;

public class LoadErrorHandler implements Consumer {
	public final CommonActivity activity;
	public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

	public LoadErrorHandler(final CommonActivity activity, final io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
		this.activity = activity;
		this.disposables = disposables;
	}

	@Override
	public void accept(Object error) {
		final ConfirmDialogFragment f = ConfirmDialogFragment.create(activity.getString(R.string.error_msg_loading_spot_data_is_failed, 105), activity.getString(R.string.confirm));
		f.listener = new DialogDismissAction(this);
		f.show(activity.getSupportFragmentManager(), "AppCommonAct");
		disposables.dispose();
	}
}
