package app.itinerary;

import chom.arikui.waffle.gpspra1.CommonActivity;

import functions.Mapper;

import java.util.List;

import jobs.CompletedJob;
import jobs.FailedJob;

public class DataLoadFunction implements Mapper {
	@Override
	public Object apply(Object o) {
		List spots = (List) o;
		try {
			CommonActivity.storeSpots(spots);
		} catch (Exception e) {
			return new FailedJob(new Throwable("load failed select 100"));
		}
		return CompletedJob.INSTANCE;
	}
}
