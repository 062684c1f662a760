// Stands in for an obfuscated Google Mobile Ads SDK internal (hq0): a provider reading the app-level settings holder.
package ads.internal;

public final class hq0 implements Provider {
    public hq0(AppSettingsHolder settingsHolder) {
    }
}
