// Stand-in for Play Billing's results.
package billing;

public final class BillingResponses {
    public static final BillingResponse SERVICE_TIMEOUT = new BillingResponse(-3);
    public static final BillingResponse CLIENT_NOT_READY = new BillingResponse(-1);
    public static final BillingResponse OK = new BillingResponse(0);
    public static final BillingResponse USER_CANCELED = new BillingResponse(1);
    public static final BillingResponse BILLING_UNAVAILABLE = new BillingResponse(3);
    public static final BillingResponse DEVELOPER_ERROR = new BillingResponse(5);
    public static final BillingResponse INVALID_PARAMS = new BillingResponse(5);
    public static final BillingResponse ERROR = new BillingResponse(6);
    public static final BillingResponse ITEM_NOT_OWNED = new BillingResponse(8);
}
