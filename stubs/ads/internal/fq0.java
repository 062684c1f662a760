// Stands in for an obfuscated Google Mobile Ads SDK internal (fq0): a provider reading the app-level settings holder.
package ads.internal;

public final class fq0 implements Provider {
    public fq0(AppSettingsHolder settingsHolder) {
    }
}
