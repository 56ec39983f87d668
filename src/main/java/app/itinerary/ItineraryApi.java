package app.itinerary;

import java.util.List;

/**
 * Returns the itinerary list for the given type string.
 */
public interface ItineraryApi {
    @r6.f_2("iti_data_serv") // baseurlに続く文字列
    q4.l_2<List<ItineraryEntry>> fetchItinerary(@r6.t_2("type") String query);
}
