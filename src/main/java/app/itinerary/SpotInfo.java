package app.itinerary;

import com.google.android.gms.maps.model.LatLng;

import spots.SpotSource;

/**
 * Plain holder for one spot's data; fields are public and set directly.
 */
public class SpotInfo {
    public int rank = -10, spotId = -10;
    public String title = "", category ="";
    public LatLng location;
    public int count, iconId;
    public String typeName = "", note = "", description = "";
    public boolean flagged, hidden;

    /**
     * Only location is set. rank and spotId keep -10, strings stay empty and flags false.
     */
    public SpotInfo(LatLng location) {
        this.location = location;
    }

    /**
     * describe is stored in typeName; description, flagged and hidden keep their defaults.
     */
    public SpotInfo(int spotId, int rank, String title, String category, LatLng location, int count,
                    String describe, String note, int iconId) {
        this.spotId = spotId;
        this.rank = rank;
        this.title = title;
        this.category = category;
        this.location = location;
        this.count = count;
        this.typeName = describe;
        this.note = note;
        this.iconId = iconId;
    }

    public SpotInfo(SpotSource source) {
        spotId = 0;
        rank = 0;
        title = null;
        category = null;
        location = new LatLng(0.0, 0.0);
        count = 0;
        typeName = SpotResources.spotTitles[spotId - 1];
        note = null;
        iconId = SpotResources.markerIcons[spotId - 1];
    }

    /**
     * A null title or category prints as "null", e.g. "null(park)".
     */
    public String label() {
        return title + "(" + category + ")";
    }
}
