/*
 * Response item for the itinerary API; Jackson skips unknown JSON properties instead of failing.
 */
package app.itinerary;

@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class ItineraryEntry {
}
