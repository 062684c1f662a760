// Stands in for an obfuscated Google Mobile Ads SDK internal (hq0): a provider reading the app-level settings holder.
package ads.internal;

import l0.g_2;

public final class hq0 implements lh1 {
    public hq0(g_2 a) {
    }
}
