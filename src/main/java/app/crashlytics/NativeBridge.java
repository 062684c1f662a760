package app.crashlytics;

import crashsettings.EmptySettings;

import events.SessionConfig;

/**
 * The native crash component that DeferringNativeBridge forwards to once it is available.
 */
public interface NativeBridge {
    EmptySettings getSetting(String str);

    boolean isReady();

    boolean isSettingEnabled(String str);

    /**
     * Arguments are passed through as given.
     */
    void beginNativeSession(String id, String str, long j, SessionConfig sessionConfig);
}
