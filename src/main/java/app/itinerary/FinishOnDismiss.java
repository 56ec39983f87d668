package app.itinerary;

/**
 * Finishes the handler's activity when onDismiss runs.
 */
public class FinishOnDismiss implements DismissListener {
    public final SpotLoadErrorHandler handler; // 外側のクラスのインスタンスを格納するフィールド

    public FinishOnDismiss(SpotLoadErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onDismiss() {
        handler.activity.finish();
    }
}
