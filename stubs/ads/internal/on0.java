// Stands in for an obfuscated Google Mobile Ads SDK internal (on0): a message formatter made from a template factory, a template and the placeholder config.
package ads.internal;

import java.util.List;

public final class on0 {
    public on0(qp a, yw b, List c, int d) {
    }
}
