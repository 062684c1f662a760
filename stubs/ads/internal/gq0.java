// Stands in for an obfuscated Google Mobile Ads SDK internal (gq0): a provider reading the app-level settings holder.
package ads.internal;

public final class gq0 implements Provider {
    public gq0(AppSettingsHolder settingsHolder) {
    }
}
