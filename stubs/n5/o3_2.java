// Stands in for Google Play Billing's QueryProductDetailsParams.Product.Builder: b product id, c product type.
package n5;

public final class o3_2 {
    public String b;
    public String c;

    public o3_2(n3_2 marker) {
    }
}
