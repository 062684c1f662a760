// Stands in for an obfuscated Google Mobile Ads SDK internal (jh1): a set provider made of single providers and collection providers.
package ads.internal;

import java.util.List;

public final class jh1 implements lh1 {
    public static int c;

    public jh1(List a, List b) {
    }
}
