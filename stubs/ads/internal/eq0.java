// Stands in for an obfuscated Google Mobile Ads SDK internal (eq0): a provider reading the app-level settings holder.
package ads.internal;

import l0.g_2;

public final class eq0 implements lh1 {
    public eq0(g_2 a) {
    }
}
