// Stands in for an obfuscated Google Mobile Ads SDK internal (rn0): a message renderer made from a template factory, a template, a template name and the package info.
package ads.internal;

import android.content.pm.PackageInfo;

public final class rn0 {
    public final cw a;
    public final yw b;
    public final String c;
    public final PackageInfo d;

    public rn0(cw a, yw b, String c, PackageInfo d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
