// Stands in for Google Play Billing's AcknowledgePurchaseParams: a the token of the purchase to acknowledge.
package ads.internal;

public final class hv {
    public String a;
}
