// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class SessionConfigBuilder extends ProtoBuilder {
    public SessionConfigBuilder(SessionConfig message) {
        super(message);
    }
}
