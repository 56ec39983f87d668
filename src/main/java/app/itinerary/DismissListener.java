/*
 * Callback invoked after a dialog closes; because it extends Serializable, implementations must be
 * serializable.
 */
package app.itinerary;

import java.io.Serializable;

public interface DismissListener extends Serializable {
    void onDismiss();
}
