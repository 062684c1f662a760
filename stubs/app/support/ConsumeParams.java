// Stands in for Google Play Billing's ConsumeParams: the token of the purchase to consume.
package app.support;

public final class ConsumeParams {
    public String purchaseToken;

    public ConsumeParams(int unused) {
    }
}
