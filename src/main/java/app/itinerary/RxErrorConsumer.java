package app.itinerary;

import chom.arikui.waffle.gpspra1.CommonActivity;

import errors.FatalErrors;
import functions.ErrorConsumer;
import hooks.ErrorHooks;
import jobs.CallableJob;
import jobs.ObserveOnObserver;
import mainthread.MainThreadScheduler;
import observers.CallbackObserver;
import reactive.AsyncJob;
import reactive.JobScheduler;
import schedulers.BackgroundScheduler;

public class RxErrorConsumer implements ErrorConsumer {
	public final CommonActivity app;
	public final io.reactivex.rxjava3.disposables.a_2 disposables;

	public RxErrorConsumer(CommonActivity app, io.reactivex.rxjava3.disposables.a_2 disposables) {
		this.app = app;
		this.disposables = disposables;
	}

	@Override
	public void accept(Object error) {
		CommonActivity app = this.app;
		CommonActivity.spots.clear();

		// Reload the spot data in the background and deliver the result on the main thread.
		io.reactivex.rxjava3.disposables.a_2 loadDisposables = new io.reactivex.rxjava3.disposables.a_2(0);
		SpotDataLoader loader = new SpotDataLoader(app);
		AsyncJob job = new CallableJob(loader).runOn(BackgroundScheduler.INSTANCE);
		JobScheduler mainScheduler = MainThreadScheduler.get();
		LoadCompleteTask onComplete = new LoadCompleteTask(loadDisposables);
		LoadErrorHandler onError = new LoadErrorHandler(app, loadDisposables);
		CallbackObserver observer = new CallbackObserver(onError, onComplete);
		try {
			job.subscribe(new ObserveOnObserver(observer, mainScheduler));
		} catch (NullPointerException e) {
			throw e;
		} catch (Throwable e) {
			FatalErrors.throwIfFatal(e);
			ErrorHooks.onError(e);
			NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
			npe.initCause(e);
			throw npe;
		}
		loadDisposables.b(observer);
		disposables.c();
	}
}
