// Stand-in for Play Billing's setup listener.
package billing;

public interface BillingSetupCallback {
    void onBillingSetupFinished(BillingResponse result);
}
