// Stands in for Google Play Billing's internal marker type that QueryProductDetailsParams.Product.Builder's
// constructor takes.
package n5;

public final class n3_2 {
}
