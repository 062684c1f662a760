// Stands in for Google Play Billing's ProductDetails.PricingPhase: a formatted price, b price in micros,
// c currency code, d billing period, e billing cycle count, f recurrence mode.
package y2;

import org.json.JSONObject;

public final class l_2 {
    public final String a;
    public final long b;
    public final String c;
    public final String d;
    public final int e;
    public final int f;

    public l_2(JSONObject json) {
        a = json.optString("formattedPrice");
        b = json.optLong("priceAmountMicros");
        c = json.optString("priceCurrencyCode");
        d = json.optString("billingPeriod");
        e = json.optInt("billingCycleCount");
        f = json.optInt("recurrenceMode");
    }
}
