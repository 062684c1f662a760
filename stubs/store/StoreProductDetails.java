// Stands in for Google Play Billing's ProductDetails: one catalogue product read from the store's JSON
// (c product id, d product type, f name, i subscription offers, a() the one-time offer).
package store;

import com.android.billingclient.api.OneTimePurchaseOfferDetails;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import y2.m_2;

public final class StoreProductDetails {
    public final String c;
    public final String d;
    public final String f;
    public final List<m_2> i = new ArrayList<>();
    public final OneTimePurchaseOfferDetails oneTimeOffer;

    public StoreProductDetails(JSONObject json) {
        c = json.optString("productId");
        d = json.optString("type");
        f = json.optString("name");
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        for (int k = 0; offers != null && k < offers.length(); k++) {
            i.add(new m_2(offers.optJSONObject(k)));
        }
        JSONObject oneTime = json.optJSONObject("oneTimePurchaseOfferDetails");
        oneTimeOffer = oneTime != null ? new OneTimePurchaseOfferDetails(oneTime) : null;
    }

    public OneTimePurchaseOfferDetails a() {
        return oneTimeOffer;
    }
}
