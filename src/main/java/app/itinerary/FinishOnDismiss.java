/*
 * Dismiss callback that finishes the activity held by the given CityLoadErrorHandler, closing that
 * screen.
 */
package app.itinerary;

public class FinishOnDismiss implements DismissListener {
    public final CityLoadErrorHandler handler; // 外側のクラスのインスタンスを格納するフィールド

    public FinishOnDismiss(CityLoadErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onDismiss() {
        handler.activity.finish();
    }
}
