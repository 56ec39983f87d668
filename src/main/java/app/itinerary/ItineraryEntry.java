package app.itinerary;

/**
 * Element type of the list ItineraryApi returns; it declares no fields.
 */
@o1.p_2(ignoreUnknown = true)
public class ItineraryEntry {
}
