// Stands in for Google Play Billing's internal log record: why a call ended, which call it was, and its result.
package app.common;

import com.android.billingclient.api.BillingResult;

public final class LogEvent {
    public final int reason;
    public final int type;
    public final BillingResult result;

    public LogEvent(int reason, int type, BillingResult result) {
        this.reason = reason;
        this.type = type;
        this.result = result;
    }

    @Override
    public String toString() {
        return "reason " + reason + ", call " + type + ", response " + result.responseCode + " " + result.debugMessage;
    }
}
