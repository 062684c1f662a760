// Stands in for Google Play Billing's internal log factory: a makes the record of how a call ended.
package y2;

import com.android.billingclient.api.BillingResult;

import app.common.LogEvent;

public final class y_2 {
    public static LogEvent a(int reason, int type, BillingResult result) {
        return new LogEvent(reason, type, result);
    }
}
