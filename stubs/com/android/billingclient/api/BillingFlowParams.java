// Stands in for Google Play Billing's BillingFlowParams: the product, and for a subscription the offer, to buy.
package com.android.billingclient.api;

import store.StoreProductDetails;

public final class BillingFlowParams {
    public final StoreProductDetails productDetails;

    public BillingFlowParams(StoreProductDetails productDetails, String offerToken) {
        this.productDetails = productDetails;
    }
}
