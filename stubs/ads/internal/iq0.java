// Stands in for an obfuscated Google Mobile Ads SDK internal (iq0): a provider reading the app-level settings holder.
package ads.internal;

public final class iq0 implements Provider {
    public iq0(AppSettingsHolder settingsHolder) {
    }
}
