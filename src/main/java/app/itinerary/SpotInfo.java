package app.itinerary;

import com.google.android.gms.maps.model.LatLng;

import spots.SpotSource;

/**
 * Plain holder for one spot's data; fields are public and set directly.
 */
public class SpotInfo {
    public int index = -10, spotId = -10;
    public String name = "", category ="";
    public LatLng position;
    public int prefectureCode, iconResId;
    public String info = "", note = "", placeName = "";
    public boolean isDestination, categorySelected;

    /**
     * Only position is set. index and spotId keep -10, strings stay empty and flags false.
     */
    public SpotInfo(LatLng position) {
        this.position = position;
    }

    /**
     * describe is stored in info; placeName, isDestination and categorySelected keep their defaults.
     */
    public SpotInfo(int spotId, int index, String name, String category, LatLng position, int prefectureCode,
                    String describe, String note, int iconResId) {
        this.spotId = spotId;
        this.index = index;
        this.name = name;
        this.category = category;
        this.position = position;
        this.prefectureCode = prefectureCode;
        this.info = describe;
        this.note = note;
        this.iconResId = iconResId;
    }

    public SpotInfo(SpotSource source) {
        spotId = 1;
        index = 0;
        name = null;
        category = null;
        position = new LatLng(0.0, 0.0);
        prefectureCode = 0;
        info = SpotResources.spotTitles[spotId - 1];
        note = null;
        iconResId = SpotResources.markerIcons[spotId - 1];
    }

    /**
     * A null name or category prints as "null", e.g. "null(park)".
     */
    public String getTitle() {
        return name + "(" + category + ")";
    }
}
