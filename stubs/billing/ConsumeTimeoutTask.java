// Stand-in for Play Billing's consume timeout.
package billing;

public class ConsumeTimeoutTask implements Runnable {
    public final ConsumeCallback listener;
    public final ConsumeRequest request;

    public ConsumeTimeoutTask(ConsumeCallback listener, ConsumeRequest request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void run() {
        listener.onConsumeResponse(BillingResponses.SERVICE_TIMEOUT, request.purchaseToken);
    }
}
