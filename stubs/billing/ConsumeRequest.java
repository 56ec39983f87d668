// Stand-in for Play Billing's consume parameters.
package billing;

public class ConsumeRequest {
    public String purchaseToken;
}
