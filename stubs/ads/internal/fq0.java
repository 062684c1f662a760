// Stands in for an obfuscated Google Mobile Ads SDK internal (fq0): a provider reading the app-level settings holder.
package ads.internal;

import l0.g_2;

public final class fq0 implements lh1 {
    public fq0(g_2 a) {
    }
}
