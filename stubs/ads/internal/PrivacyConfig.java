// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class PrivacyConfig extends ProtoMessage {
    public PrivacyConfigBuilder toBuilder() {
        return new PrivacyConfigBuilder(this);
    }

    public static void setPolicy(PrivacyConfig config, Policy policy) {
    }
}
