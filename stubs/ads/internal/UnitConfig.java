// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class UnitConfig extends ProtoMessage {
    public UnitConfigBuilder toBuilder() {
        return new UnitConfigBuilder(this);
    }

    public static void setName(UnitConfig config, String name) {
    }
}
