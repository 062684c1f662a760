// Stands in for Crashlytics' settings: expiry, app, session and feature data.
package settings;

public class SettingsData {
    /**
     * All arguments are dropped; Crashlytics' settings keep them.
     */
    public SettingsData(long expiresAtMillis, AppSettingsData appData, SessionSettingsData sessionData, FeatureFlagData featureFlags) {
    }
}
