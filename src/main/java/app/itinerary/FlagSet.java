package app.itinerary;

import java.io.Serializable;

public class FlagSet implements Serializable {
	public boolean[] flags;
	public boolean[] checked;

	public FlagSet(boolean[] flags, boolean[] checked) {
		this.flags = flags;
		this.checked = checked;
	}

	public boolean hasAnyTrue() {
		if (checked == null) {
			return false;
		}
		for (boolean f: checked) {
			if (f) return true;
		}
		return false;
	}
}
