/*
 * Handles the result of acknowledging purchases. Response code 0, which is OK in Play Billing, is
 * logged, and the purchases the listener was built with go to the callback's
 * launchPaywallOrDashboard. Any other code is only logged with its number, and the callback is not
 * called.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import analytics.EventLogger;
import callbacks.BillingCallback;

/**
 * Hears how acknowledging a purchase ended. Once acknowledged, the screen that asked is sent on to
 * the paywall or one-time screen for the purchases.
 */
public final class PurchaseAcknowledgeListener implements AcknowledgePurchaseResponseListener {
    public final BillingCallback callback;
    public final List<Purchase> purchases;

    /**
     * The manager argument is accepted but not kept.
     */
    public PurchaseAcknowledgeListener(final BillingManager manager,
                                       final BillingCallback callback,
                                       final List<Purchase> purchases) {
        this.callback = callback;
        this.purchases = purchases;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(final BillingResult billingResult) {
        if (billingResult.responseCode == 0) {
            EventLogger.logEvent(0L, "", "",
                    "event_app_billing_purchase_acknowledged_success");
            callback.launchPaywallOrDashboard(billingResult, purchases);
        } else {
            // After a failure the screen hears nothing further from this listener.
            EventLogger.logEvent(0L, "", "" + billingResult.responseCode,
                    "event_app_billing_purchase_acknowledged_failed");
        }
    }
}
