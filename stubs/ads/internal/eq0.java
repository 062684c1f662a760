// Stands in for an obfuscated Google Mobile Ads SDK internal (eq0): a provider reading the app-level settings holder.
package ads.internal;

public final class eq0 implements Provider {
    public eq0(AppSettingsHolder settingsHolder) {
    }
}
