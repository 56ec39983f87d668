/*
 * Dismiss listener that finishes the activity held by its LoadErrorHandler when the positive
 * button is pressed.
 */
package app.itinerary;

public class DialogDismissAction implements DismissListener {
	public final LoadErrorHandler handler;

	public DialogDismissAction(LoadErrorHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onDismiss() {
		handler.activity.finish();
	}
}
