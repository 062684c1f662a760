// Stands in for an obfuscated Google Mobile Ads SDK internal: holds the SDK's app-level settings.
package ads.internal;

public final class AppSettingsHolder {
    public AppSettings settings;
}
