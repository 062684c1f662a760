// Stands in for Google Play Billing's ProductDetails.SubscriptionOfferDetails: a offer token, b pricing phases.
package y2;

import com.android.billingclient.api.PricingPhases;

import org.json.JSONObject;

public final class m_2 {
    public final String a;
    public final PricingPhases b;

    public m_2(JSONObject json) {
        a = json.optString("offerToken");
        b = new PricingPhases(json.optJSONArray("pricingPhases"));
    }
}
