// Stands in for the Google Mobile Ads SDK's ad configuration: as a message it holds the session and privacy
// configs; as a flag registry it names the runtime flags, and initialize() puts each flag's default into the
// runtime store unless it is set.
package ads.internal;

import android.content.Context;

import adsclient.AdsRuntime;

public final class AdConfig extends ProtoMessage {
    public static final String OFF_MAIN_THREAD_INIT = "gads:init:init_on_bg_thread";

    SessionConfig sessionConfig;
    PrivacyConfig privacyConfig;

    public static void initialize(Context context) {
        AdsRuntime.INSTANCE.flags.putIfAbsent(OFF_MAIN_THREAD_INIT, false);
    }

    public SessionConfig getSessionConfig() {
        return sessionConfig == null ? new SessionConfig() : sessionConfig;
    }

    public PrivacyConfig getPrivacyConfig() {
        return privacyConfig == null ? new PrivacyConfig() : privacyConfig;
    }

    public static void setSessionConfig(AdConfig config, SessionConfig sessionConfig) {
        config.sessionConfig = sessionConfig;
    }

    public static void setPrivacyConfig(AdConfig config, PrivacyConfig privacyConfig) {
        config.privacyConfig = privacyConfig;
    }
}
