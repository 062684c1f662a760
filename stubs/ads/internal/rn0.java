// Stands in for an obfuscated Google Mobile Ads SDK internal (rn0): a message renderer made from a template factory, a template, a template name and the package info.
package ads.internal;

import android.content.pm.PackageInfo;

public final class rn0 {
    public rn0(cw a, yw b, String c, PackageInfo d) {
    }
}
