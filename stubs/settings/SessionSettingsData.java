// Stands in for Crashlytics' session settings data.
package settings;

public class SessionSettingsData {
    /**
     * Both limits are dropped; Crashlytics keeps them as fields.
     */
    public SessionSettingsData(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
    }
}
