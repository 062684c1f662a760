// Stands in for an obfuscated Google Mobile Ads SDK internal: the SDK's app-level settings (a bundle of values, the package info, placeholder config).
package ads.internal;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;

public final class AppSettings {
    public Bundle values;
    public List placeholderConfig;
    public PackageInfo packageInfo;
}
