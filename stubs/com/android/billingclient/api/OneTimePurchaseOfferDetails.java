// Stands in for Google Play Billing's ProductDetails.OneTimePurchaseOfferDetails: the price of a one-time product
// (a formatted price, b price in micros, c currency code).
package com.android.billingclient.api;

import org.json.JSONObject;

public final class OneTimePurchaseOfferDetails {
    public final String a;
    public final long b;
    public final String c;

    public OneTimePurchaseOfferDetails(JSONObject json) {
        a = json.optString("formattedPrice");
        b = json.optLong("priceAmountMicros");
        c = json.optString("priceCurrencyCode");
    }
}
