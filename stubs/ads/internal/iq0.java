// Stands in for an obfuscated Google Mobile Ads SDK internal (iq0): a provider reading the app-level settings holder.
package ads.internal;

import l0.g_2;

public final class iq0 implements lh1 {
    public iq0(g_2 a) {
    }
}
