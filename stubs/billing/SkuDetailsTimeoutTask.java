// Stand-in for Play Billing's product-details timeout.
package billing;

public class SkuDetailsTimeoutTask implements Runnable {
    public final SkuDetailsCallback listener;

    public SkuDetailsTimeoutTask(SkuDetailsCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(BillingResponses.SERVICE_TIMEOUT, null);
    }
}
