// Stands in for Google Play Billing's BillingResult: the response code of a billing call (b is the same
// code under the name the billing manager reads) and its debug message.
package com.android.billingclient.api;

public final class BillingResult {
    public final int responseCode;
    public final int b;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.b = responseCode;
        this.debugMessage = debugMessage;
    }
}
