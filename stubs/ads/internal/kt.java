// Stands in for an obfuscated Google Mobile Ads SDK internal (kt): the SDK's app-level settings (a bundle of values, the package info, placeholder config).
package ads.internal;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;

public final class kt {
    public final Bundle a;
    public final List e;
    public final PackageInfo f;

    public kt(Bundle a, List e, PackageInfo f) {
        this.a = a;
        this.e = e;
        this.f = f;
    }
}
