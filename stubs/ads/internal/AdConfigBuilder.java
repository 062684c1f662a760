// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class AdConfigBuilder extends ProtoBuilder {
    public AdConfigBuilder(AdConfig message) {
        super(message);
    }
}
