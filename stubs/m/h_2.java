// Stands in for Google Play Billing's QueryProductDetailsParams.Builder: b the products to query.
package m;

import java.util.List;

public final class h_2 {
    public List b;

    public h_2(Object unused) {
    }
}
