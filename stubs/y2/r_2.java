// Stands in for Google Play Billing's QueryProductDetailsParams.Product: a product id, b product type.
package y2;

import n5.o3_2;

public final class r_2 {
    public final String a;
    public final String b;

    public r_2(o3_2 builder) {
        a = builder.b;
        b = builder.c;
    }
}
