// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class SessionConfig extends ProtoMessage {
    private UnitConfig unitConfig;

    public UnitConfig getUnitConfig() {
        // Each call with no unit config set gives a new UnitConfig, while a protobuf-lite getter
        // gives the one shared default instance.
        return unitConfig == null ? new UnitConfig() : unitConfig;
    }

    public SessionConfigBuilder toBuilder() {
        return new SessionConfigBuilder(this);
    }

    public static void setUnitConfig(SessionConfig config, UnitConfig unitConfig) {
        config.unitConfig = unitConfig;
    }
}
