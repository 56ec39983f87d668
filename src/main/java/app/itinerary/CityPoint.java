/*
 * Plain mutable holder pairing a place name with its map coordinates.
 */
package app.itinerary;

import com.google.android.gms.maps.model.LatLng;

public class CityPoint {
    public CityPoint(String name, LatLng position) {
        this.name = name;
        this.position = position;
    }

    public String name;
    public LatLng position;
}
