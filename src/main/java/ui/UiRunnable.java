package ui;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.billing.activity.PaywallActivity;
import com.billing.model.ProductData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import analytics.EventLogger;
import app.billing.BillingManager;
import app.billing2.SortComparator;
import model.AiConfig;
import store.StoreProductDetails;

/**
 * Billing work the paywall runs on the UI thread. Mode 9 (manager, product details, activity)
 * starts the billing flow for the selected product. Mode 11 (paywall, purchases, product type)
 * hands the paywall the plan those purchases hold.
 */
public final class UiRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int mode;

    /**
     * What first, second and third hold depends on mode. Any mode other than 9 runs the plan
     * branch.
     */
    public UiRunnable(Object first, Object second, Object third, int mode) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 9: {
                BillingManager manager = (BillingManager) first;
                StoreProductDetails productDetails = (StoreProductDetails) second;
                // Without a client, no flow starts; only a failure event is logged.
                if (manager.billingClient == null) {
                    EventLogger.logEvent(0L, "", "billing_client_null", "event_app_billing_flow_failed");
                    return;
                }
                // A subscription is bought through the offer its shown price came from: the trial
                // offer when there is one. One-time products have no offers.
                String offerToken = productDetails.i.isEmpty() ? null
                        : productDetails.i.get(productDetails.i.size() - 1).a;
                BillingResult result = manager.billingClient.launchBillingFlow((Activity) third,
                        new BillingFlowParams(productDetails, offerToken));
                // Response code 0 is BillingResponseCode.OK. Any other code is logged as the
                // failure reason.
                if (result.responseCode == 0) {
                    EventLogger.logEvent(0L, productDetails.c, "", "event_app_billing_flow_launched");
                } else {
                    EventLogger.logEvent(0L, productDetails.c, "" + result.responseCode,
                            "event_app_billing_flow_failed");
                }
                return;
            }
            default: {
                PaywallActivity activity = (PaywallActivity) first;
                // The newest bought purchase is the plan, with the credits the paywall shows for
                // it. Pending purchases hold no plan; with none bought the plan names only the type.
                AiConfig plan = new AiConfig();
                plan.productType = (String) third;
                // Only bought purchases count; pending ones are dropped here.
                List<Purchase> bought = new ArrayList<>();
                for (Purchase purchase : (List<Purchase>) second) {
                    if (purchase.getPurchaseState() == 1) {
                        bought.add(purchase);
                    }
                }
                // With nothing bought, only productType is set and totalCredit stays 0.
                if (bought.size() > 0) {
                    Collections.sort(bought, new SortComparator(1));
                    // After sorting, the first element is taken as the plan.
                    Purchase purchase = bought.get(0);
                    // Only the first product of the purchase is used.
                    plan.productId = purchase.getProducts().get(0);
                    plan.orderId = purchase.getOrderId();
                    plan.purchaseToken = purchase.getPurchaseToken();
                    // With no matching plan, totalCredit stays 0; if several match, the last one
                    // wins.
                    for (ProductData product : activity.plans) {
                        if (product.productId.equals(plan.productId)) {
                            plan.totalCredit = (int) product.creditCount;
                        }
                    }
                }
                // Called in both cases, so the paywall always gets a plan.
                activity.onPlanLoaded(plan);
                return;
            }
        }
    }
}
