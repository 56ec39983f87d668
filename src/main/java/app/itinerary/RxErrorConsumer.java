/*
 * Error consumer that recovers from a failed spot load. It clears the shared spots list and starts
 * a fresh SpotDataLoader job on the io scheduler, with results delivered on the main thread.
 * Success goes to LoadCompleteTask and failure to LoadErrorHandler; both share a new composite.
 * Afterwards it disposes the failed subscription's composite.
 */
package app.itinerary;

import chom.arikui.waffle.gpspra1.CommonActivity;

import app.errors.ErrorReporter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxErrorConsumer implements Consumer {
	public final CommonActivity app;
	public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;

	public RxErrorConsumer(CommonActivity app, io.reactivex.rxjava3.disposables.CompositeDisposable disposables) {
		this.app = app;
		this.disposables = disposables;
	}

	@Override
	public void accept(Object error) {
		CommonActivity.spots.clear();

		// Reload the spot data in the background and deliver the result on the main thread.
		io.reactivex.rxjava3.disposables.CompositeDisposable loadDisposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
		SpotDataLoader loader = new SpotDataLoader(app);
		Completable job = Completable.create(loader).subscribeOn(Schedulers.io());
		Scheduler mainScheduler = AndroidSchedulers.mainThread();
		LoadCompleteTask onComplete = new LoadCompleteTask(loadDisposables);
		LoadErrorHandler onError = new LoadErrorHandler(app, loadDisposables);
		CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
		// NullPointerException is rethrown as it is, and fatal errors escape through throwIfFatal.
		// Any other throwable is reported, then rethrown as the cause of a new
		// NullPointerException.
		try {
			job.observeOn(mainScheduler).subscribe(observer);
		} catch (NullPointerException e) {
			throw e;
		} catch (Throwable e) {
			Exceptions.throwIfFatal(e);
			ErrorReporter.report(e);
			NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
			npe.initCause(e);
			throw npe;
		}
		// Adding the observer means both callbacks, which dispose loadDisposables, also cancel
		// this subscription.
		loadDisposables.add(observer);
		// Only the failed load's composite is disposed; the new load lives in loadDisposables.
		disposables.dispose();
	}
}
