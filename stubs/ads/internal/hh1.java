// Stands in for an obfuscated Google Mobile Ads SDK internal (hh1): a map provider of the dependency graph, built by o90.
package ads.internal;

import java.util.Map;

public final class hh1 implements lh1 {
    public static int b;

    public hh1(Map<ou0, lh1> a) {
    }
}
