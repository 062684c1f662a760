// Stands in for Google Play Billing's PendingPurchasesParams: which pending purchases the app accepts.
package app.billingcore;

public final class BillingConfig {
    public final boolean oneTimeProductsSupported;

    /**
     * The prepaid-plan flag is dropped here, unlike Play Billing's params, which keep it.
     */
    public BillingConfig(boolean oneTimeProductsSupported, boolean prepaidPlansSupported) {
        this.oneTimeProductsSupported = oneTimeProductsSupported;
    }
}
