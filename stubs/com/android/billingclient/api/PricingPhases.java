// Stands in for Google Play Billing's ProductDetails.PricingPhases: the pricing phases of one subscription offer (b).
package com.android.billingclient.api;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import y2.l_2;

public final class PricingPhases {
    public final List<l_2> b = new ArrayList<>();

    public PricingPhases(JSONArray phases) {
        for (int i = 0; i < phases.length(); i++) {
            b.add(new l_2(phases.optJSONObject(i)));
        }
    }
}
