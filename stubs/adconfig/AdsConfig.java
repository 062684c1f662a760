// Stands in for Google Mobile Ads' process-wide config holder.
package adconfig;

public final class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();
    public final FlagStore flags = new FlagStore();
}
