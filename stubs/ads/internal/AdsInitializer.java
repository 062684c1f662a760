// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class AdsInitializer {
    public final Object sdk;

    public AdsInitializer(Object sdk) {
        this.sdk = sdk;
    }
}
