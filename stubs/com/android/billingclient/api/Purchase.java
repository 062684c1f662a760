// Stands in for Google Play Billing's Purchase: one purchase, read from the store's JSON record of it (c).
package com.android.billingclient.api;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public final class Purchase {
    public final JSONObject c;

    public Purchase(JSONObject json) {
        this.c = json;
    }

    // 1 is purchased, 2 pending.
    public int getPurchaseState() {
        return c.optInt("purchaseState");
    }

    public boolean isAcknowledged() {
        return c.optBoolean("acknowledged", true);
    }

    public String getPurchaseToken() {
        return c.optString("purchaseToken", null);
    }

    public String getOrderId() {
        return c.optString("orderId", null);
    }

    public long getPurchaseTime() {
        return c.optLong("purchaseTime");
    }

    /**
     * Reads only productId here; Play Billing also reads a productIds array.
     */
    public List<String> getProducts() {
        return Collections.singletonList(c.optString("productId"));
    }

    public List<String> c() {
        return getProducts();
    }
}
