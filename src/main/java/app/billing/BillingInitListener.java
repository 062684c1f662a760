/*
 * Reacts to the outcome of the billing connection by recording in the shared BillingManager
 * whether premium features can be offered. On success it starts fetching the in-app products and
 * then syncing existing purchases through that manager, and it logs an analytics event at each
 * step. The activity and callback it was built with are passed straight through to those calls.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import callbacks.BillingCallback;

import analytics.EventLogger;

public final class BillingInitListener implements BillingClientStateListener {
    public final BillingManager manager;
    public final Activity activity;
    public final BillingCallback callback;

    public BillingInitListener(final BillingManager manager,
                               final Activity activity,
                               final BillingCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // A lost connection turns premium off, so isReady reports false until a later setup
        // succeeds.
        manager.premiumAvailable = false;
        EventLogger.logEvent(0L, "", "billing_service_disconnected",
                "event_app_billing_initialize_failed");
    }

    @Override
    public final void onBillingSetupFinished(final BillingResult billingResult) {
        final int d = billingResult.b;
        // Only a result code of 0 counts as success; any other code is logged as the failure
        // detail.
        if (d == 0) {
            manager.premiumAvailable = true;
            EventLogger.logEvent(0L, "", "",
                    "event_app_billing_initialize_success");
            EventLogger.logEvent(0L, "inapp", "",
                    "event_app_billing_fetching_products");
            manager.querySubscriptions(activity, callback, "inapp");
            EventLogger.logEvent(0L, "inapp", "",
                    "event_app_billing_syncing_products");
            manager.syncPurchases(activity, "inapp", callback, null);
        } else {
            manager.premiumAvailable = false;
            EventLogger.logEvent(0L, "", "" + d,
                    "event_app_billing_initialize_failed");
        }
    }
}
