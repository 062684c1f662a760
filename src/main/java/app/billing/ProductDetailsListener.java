package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

import analytics.EventLogger;
import callbacks.BillingCallback;

/**
 * Hears the products a BillingManager query found for one product type and hands them to the
 * screen that asked. A failed query hands on the empty list it came with, so the screen still
 * moves on.
 */
public final class ProductDetailsListener implements ProductDetailsResponseListener {
    public final String productType;
    public final BillingCallback callback;

    /**
     * manager and mode are not kept.
     */
    public ProductDetailsListener(BillingManager manager, String productType, BillingCallback callback, int mode) {
        this.productType = productType;
        this.callback = callback;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List productDetailsList) {
        if (billingResult.responseCode == 0) {
            EventLogger.logEvent(0L, productType, "", "event_app_billing_products_fetched");
        } else {
            EventLogger.logEvent(0L, productType, "" + billingResult.responseCode,
                    "event_app_billing_products_fetch_failed");
        }
        // This runs on failure too. The new ArrayList gives the callback an ArrayList whatever
        // list type came in.
        callback.onProductsFetched(productType, new ArrayList(productDetailsList));
    }
}
