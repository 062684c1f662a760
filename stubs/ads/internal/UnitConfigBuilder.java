// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class UnitConfigBuilder extends ProtoBuilder {
    public UnitConfigBuilder(UnitConfig message) {
        super(message);
    }
}
