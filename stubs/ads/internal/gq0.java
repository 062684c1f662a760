// Stands in for an obfuscated Google Mobile Ads SDK internal (gq0): a provider reading the app-level settings holder.
package ads.internal;

import l0.g_2;

public final class gq0 implements lh1 {
    public gq0(g_2 a) {
    }
}
