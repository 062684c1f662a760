// Stands in for Google Play Billing's internal log factory: create makes the record of how a call ended.
package app.billingcore;

import com.android.billingclient.api.BillingResult;

import app.common.LogEvent;

public final class BillingLogFactory {
    public static LogEvent create(int reason, int type, BillingResult result) {
        return new LogEvent(reason, type, result);
    }
}
