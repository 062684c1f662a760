// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class PrivacyConfigBuilder extends ProtoBuilder {
    public PrivacyConfigBuilder(PrivacyConfig message) {
        super(message);
    }
}
