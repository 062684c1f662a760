package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

import java.util.List;

import analytics.EventLogger;
import callbacks.BillingCallback;
import model.UserInfo;

/**
 * Hears how consuming a one-time plan ended. Once consumed, the result and purchases are left on
 * the manager and the user's plan is reloaded; the manager then hands them on (onPlanLoaded).
 */
public final class ConsumeResultHandler implements ConsumeResponseListener {
    public final BillingManager manager;
    public final BillingCallback callback;
    public final List<Purchase> purchases;

    public ConsumeResultHandler(final BillingManager manager,
                                final BillingCallback callback,
                                final List<Purchase> purchases) {
        this.manager = manager;
        this.callback = callback;
        this.purchases = purchases;
    }

    @Override
    public final void onConsumeResponse(final BillingResult billingResult, final String purchaseToken) {
        // The token is not used; only the response code decides what happens.
        onResult(billingResult);
    }

    public final void onResult(final BillingResult billingResult) {
        // 0 is the billing OK code. Any other code is only logged, and the callback hears nothing
        // about these purchases.
        if (billingResult.responseCode == 0) {
            EventLogger.logEvent(0L, "", "", "event_app_billing_cons_success");
            // Stored on the manager before the plan load starts, because the manager reads them
            // from there once the plan is loaded.
            manager.billingResult = billingResult;
            manager.pendingPurchases = purchases;
            manager.callback = callback;
            // Without stored user details no plan row matches, and the manager is told with none.
            final UserInfo user = manager.userDetails;
            manager.registrationPresenter.planLoader.load(user != null && user.id != null ? user.id : 0L);
        } else {
            EventLogger.logEvent(0L, "", "" + billingResult.responseCode,
                    "event_app_billing_cons_failed");
        }
    }
}
