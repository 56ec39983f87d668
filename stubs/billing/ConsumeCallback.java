// Stand-in for Play Billing's consume listener.
package billing;

public interface ConsumeCallback {
    void onConsumeResponse(BillingResponse result, String purchaseToken);
}
