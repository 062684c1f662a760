/*
 * Handles the answer to a purchase query started by syncPurchases. On success it may pass the
 * purchases to BillingManager.verifyPurchases for acknowledgement, then reports them with the
 * queried product type to the optional PurchasesSyncCallback. A failed query is only logged with
 * its result code.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import callbacks.BillingCallback;

import analytics.EventLogger;

public final class PurchaseSyncListener implements PurchasesResponseListener {
    public final BillingManager manager;
    public final BillingCallback callback;
    public final PurchasesSyncCallback listener;
    public final String productType;

    public PurchaseSyncListener(final BillingManager manager,
                                final BillingCallback callback,
                                final PurchasesSyncCallback listener,
                                final String productType) {
        this.manager = manager;
        this.callback = callback;
        this.listener = listener;
        this.productType = productType;
    }

    @Override
    public final void onQueryPurchasesResponse(final BillingResult billingResult,
                                               final List<Purchase> list) {
        int d = billingResult.b;
        // The check below uses & rather than &&, so list.size() runs even when callback is null
        // and list must not be null. Only the first product of the first purchase is compared;
        // when it is none of the excluded plans, the whole list is verified.
        if (d == 0) {
            EventLogger.logEvent(0L, "", "",
                    "event_app_billing_sync_buy_completed");

            // Purchases of the 50, 100 and 200 plans are not verified here.
            if ((callback != null) & (list.size() > 0))
                if (!list.get(0).c().get(0).equals("50_plan"))
                    if (!list.get(0).c().get(0).equals("100_plan"))
                        if (!list.get(0).c().get(0).equals("200_plan"))
                            manager.verifyPurchases(callback, list);

            if (listener != null) {
                listener.onPurchasesSynced(productType, list);
            }
        } else {
            EventLogger.logEvent(0L, "", "" + d,
                    "event_app_billing_sync_buy_failed");
        }
    }
}
