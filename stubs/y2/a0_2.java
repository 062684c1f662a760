// Stands in for Google Play Billing's internal set of the results its client answers with (l not ready,
// i invalid token, b acknowledging and r product details not supported, and the plainly named others).
package y2;

import com.android.billingclient.api.BillingResult;

public final class a0_2 {
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult l = new BillingResult(-1, "Service connection is disconnected.");
    public static final BillingResult b = new BillingResult(-2, "Client does not support acknowledging purchases.");
    public static final BillingResult r = new BillingResult(-2, "Querying product details is not supported.");
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult BILLING_UNAVAILABLE = new BillingResult(3, "Billing service unavailable on device.");
    public static final BillingResult ITEM_UNAVAILABLE = new BillingResult(4, "Requested product is not available for purchase.");
    public static final BillingResult i = new BillingResult(5, "Invalid purchase token.");
    public static final BillingResult ERROR = new BillingResult(6, "An internal error occurred.");
    public static final BillingResult ITEM_NOT_OWNED = new BillingResult(8, "Item is not owned by the user.");
}
