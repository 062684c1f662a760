// Stands in for Google Play Billing's QueryProductDetailsParams: a the products to query (y2.r_2).
package y2;

import java.util.List;

import m.h_2;

public final class s_2 {
    public final List a;

    public s_2(h_2 builder) {
        a = builder.b;
    }
}
