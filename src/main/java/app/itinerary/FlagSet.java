/*
 * Serializable pair of selection arrays. Spot mode means at least one category is selected, so a
 * null or all-false category array is not spot mode.
 */
package app.itinerary;

import java.io.Serializable;

public class FlagSet implements Serializable {
	public boolean[] selectedPrefectures;
	public boolean[] selectedCategories;

	public FlagSet(boolean[] selectedPrefectures, boolean[] selectedCategories) {
		this.selectedPrefectures = selectedPrefectures;
		this.selectedCategories = selectedCategories;
	}

	public boolean isSpotMode() {
		if (selectedCategories == null) {
			return false;
		}
		for (boolean f: selectedCategories) {
			if (f) return true;
		}
		return false;
	}
}
