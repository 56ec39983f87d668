package app.itinerary;

import com.google.android.gms.maps.model.LatLng;

import spots.SpotSource;

/**
 * Plain holder for one spot's data; fields are public and set directly.
 */
public class SpotInfo {
    public int index = -10, spotId = -10;
    public String name = "", prefecture ="";
    public LatLng position;
    public int prefectureCode, iconResId;
    public String info = "", url = "", placeName = "";
    public boolean isDestination, categorySelected;

    /**
     * Only position is set. index and spotId keep -10, strings stay empty and flags false.
     */
    public SpotInfo(LatLng position) {
        this.position = position;
    }

    /**
     * placeName, isDestination and categorySelected keep their defaults.
     */
    public SpotInfo(int spotId, int index, String name, String prefecture, LatLng position, int prefectureCode,
                    String info, String url, int iconResId) {
        this.spotId = spotId;
        this.index = index;
        this.name = name;
        this.prefecture = prefecture;
        this.position = position;
        this.prefectureCode = prefectureCode;
        this.info = info;
        this.url = url;
        this.iconResId = iconResId;
    }

    public SpotInfo(SpotSource source) {
        spotId = 1;
        index = 0;
        name = null;
        prefecture = null;
        position = new LatLng(0.0, 0.0);
        prefectureCode = 0;
        info = SpotResources.spotTitles[spotId - 1];
        url = null;
        iconResId = SpotResources.markerIcons[spotId - 1];
    }

    /**
     * A null name or prefecture prints as "null", e.g. "null(Hokkaido)".
     */
    public String getTitle() {
        return name + "(" + prefecture + ")";
    }
}
