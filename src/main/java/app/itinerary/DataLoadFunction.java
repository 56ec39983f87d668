/*
 * Maps a loaded spot list to a Completable. Any exception from storing the list becomes an error
 * Completable, so the chain fails rather than throwing out of apply.
 */
package app.itinerary;

import chom.arikui.waffle.gpspra1.CommonActivity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public class DataLoadFunction implements Function {
	@Override
	public Object apply(Object o) {
		List spots = (List) o;
		try {
			CommonActivity.storeSpots(spots);
		} catch (Exception e) {
			return Completable.error(new Throwable("load failed select 100"));
		}
		return Completable.complete();
	}
}
