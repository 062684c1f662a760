// Stands in for the Play Store app that the billing client talks to: its product catalogue, held as data
// below, and the purchases on this device. It answers unpaid: a purchase exists only where a test calls
// purchase(); no start, setting or app code makes one.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import store.StoreProductDetails;
import y2.a0_2;
import y2.r_2;

public final class PlayStore {
    static final String CATALOGUE = "["
            + "{productId:'weekly_subscription',type:'subs',name:'Weekly',subscriptionOfferDetails:["
            + "{offerToken:'weekly-base',pricingPhases:[{formattedPrice:'$1.99',priceAmountMicros:1990000,priceCurrencyCode:'USD',billingPeriod:'P1W',recurrenceMode:1}]},"
            + "{offerToken:'weekly-trial',pricingPhases:[{formattedPrice:'Free',priceAmountMicros:0,priceCurrencyCode:'USD',billingPeriod:'P3D',billingCycleCount:1,recurrenceMode:2},"
            + "{formattedPrice:'$1.99',priceAmountMicros:1990000,priceCurrencyCode:'USD',billingPeriod:'P1W',recurrenceMode:1}]}]},"
            + "{productId:'monthly_subscription',type:'subs',name:'Monthly',subscriptionOfferDetails:["
            + "{offerToken:'monthly-base',pricingPhases:[{formattedPrice:'$4.99',priceAmountMicros:4990000,priceCurrencyCode:'USD',billingPeriod:'P1M',recurrenceMode:1}]}]},"
            + "{productId:'sixmonths_subscription',type:'subs',name:'Six months',subscriptionOfferDetails:["
            + "{offerToken:'sixmonths-base',pricingPhases:[{formattedPrice:'$19.99',priceAmountMicros:19990000,priceCurrencyCode:'USD',billingPeriod:'P6M',recurrenceMode:1}]}]},"
            + "{productId:'annual_subscription',type:'subs',name:'Annual',subscriptionOfferDetails:["
            + "{offerToken:'annual-base',pricingPhases:[{formattedPrice:'$29.99',priceAmountMicros:29990000,priceCurrencyCode:'USD',billingPeriod:'P1Y',recurrenceMode:1}]},"
            + "{offerToken:'annual-trial',pricingPhases:[{formattedPrice:'Free',priceAmountMicros:0,priceCurrencyCode:'USD',billingPeriod:'P3D',billingCycleCount:1,recurrenceMode:2},"
            + "{formattedPrice:'$29.99',priceAmountMicros:29990000,priceCurrencyCode:'USD',billingPeriod:'P1Y',recurrenceMode:1}]}]},"
            + "{productId:'lifetime_subscription',type:'inapp',name:'Lifetime',oneTimePurchaseOfferDetails:{formattedPrice:'$49.99',priceAmountMicros:49990000,priceCurrencyCode:'USD'}},"
            + "{productId:'50_plan',type:'inapp',name:'50 credits',oneTimePurchaseOfferDetails:{formattedPrice:'$2.99',priceAmountMicros:2990000,priceCurrencyCode:'USD'}},"
            + "{productId:'100_plan',type:'inapp',name:'100 credits',oneTimePurchaseOfferDetails:{formattedPrice:'$4.99',priceAmountMicros:4990000,priceCurrencyCode:'USD'}},"
            + "{productId:'200_plan',type:'inapp',name:'200 credits',oneTimePurchaseOfferDetails:{formattedPrice:'$8.99',priceAmountMicros:8990000,priceCurrencyCode:'USD'}}]";

    // False stands for a device whose store takes no billing: connections then fail.
    public static boolean available;
    public static final List<StoreProductDetails> catalogue = new ArrayList<>();
    static final List<Purchase> purchases = new ArrayList<>();
    static BillingClient flowClient;
    static String flowProductId;

    static {
        reset();
    }

    // Test hook: the full catalogue again, no purchases and no open billing flow.
    public static void reset() {
        available = true;
        catalogue.clear();
        purchases.clear();
        flowClient = null;
        try {
            JSONArray products = new JSONArray(CATALOGUE);
            for (int k = 0; k < products.length(); k++) {
                catalogue.add(new StoreProductDetails(products.getJSONObject(k)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static StoreProductDetails find(String productId) {
        for (StoreProductDetails product : catalogue) {
            if (product.c.equals(productId)) return product;
        }
        return null;
    }

    // The catalogue products that match a queried product by id and type.
    public static List<StoreProductDetails> productDetails(List<r_2> products) {
        List<StoreProductDetails> found = new ArrayList<>();
        for (r_2 product : products) {
            StoreProductDetails details = find(product.a);
            if (details != null && details.d.equals(product.b)) found.add(details);
        }
        return found;
    }

    /**
     * Purchases stay in this list until consumed or reset, so here subscriptions never expire or
     * renew and unacknowledged purchases are never refunded; the real store drops expired
     * subscriptions from this query and refunds purchases left unacknowledged for three days.
     */
    public static List<Purchase> purchases(String productType) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase purchase : purchases) {
            if (purchase.c.optString("productType").equals(productType)) found.add(purchase);
        }
        return found;
    }

    static Purchase owned(String purchaseToken) {
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) return purchase;
        }
        return null;
    }

    public static BillingResult acknowledge(String purchaseToken) {
        Purchase purchase = owned(purchaseToken);
        if (purchase == null) return a0_2.ITEM_NOT_OWNED;
        try {
            purchase.c.put("acknowledged", true);
        } catch (JSONException e) {
            return a0_2.ERROR;
        }
        return a0_2.OK;
    }

    public static BillingResult consume(String purchaseToken) {
        Purchase purchase = owned(purchaseToken);
        if (purchase == null) return a0_2.ITEM_NOT_OWNED;
        purchases.remove(purchase);
        return a0_2.OK;
    }

    /**
     * Only the latest flow is kept, so a second launch replaces the first, and a flow ends only if
     * a test calls purchase() for its product; the real store shows a purchase screen for each
     * launch and reports how each flow ended to the purchases listener, including USER_CANCELED
     * when the user backs out.
     */
    static BillingResult openFlow(BillingClient client, BillingFlowParams params) {
        if (find(params.productDetails.c) == null) return a0_2.ITEM_UNAVAILABLE;
        flowClient = client;
        flowProductId = params.productDetails.c;
        return a0_2.OK;
    }

    // Test hook: the user buys a catalogue product; the purchase is made but not yet acknowledged. A billing
    // flow open for that product hears of it, as it would from the store's purchase screen.
    public static Purchase purchase(String productId) {
        StoreProductDetails product = find(productId);
        if (product == null) throw new IllegalArgumentException("Not in the catalogue: " + productId);
        final Purchase purchase;
        try {
            purchase = new Purchase(new JSONObject()
                    .put("orderId", "GPA.stand-in." + UUID.randomUUID())
                    .put("productId", productId)
                    .put("productType", product.d)
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 1)
                    .put("acknowledged", false));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        purchases.add(purchase);
        if (flowClient != null && productId.equals(flowProductId)) {
            final BillingClient client = flowClient;
            flowClient = null;
            client.handler.post(() -> client.listener.onPurchasesUpdated(a0_2.OK,
                    new ArrayList<>(Collections.singletonList(purchase))));
        }
        return purchase;
    }
}
