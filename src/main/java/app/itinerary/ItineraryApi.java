/*
 * Retrofit endpoint: a GET to iti_data_serv with a "type" query parameter, emitting the decoded
 * entry list once.
 */
package app.itinerary;

import java.util.List;

public interface ItineraryApi {
    @retrofit2.http.GET("iti_data_serv") // baseurlに続く文字列
    io.reactivex.rxjava3.core.Single<List<ItineraryEntry>> fetchItinerary(@retrofit2.http.Query("type") String query);
}
