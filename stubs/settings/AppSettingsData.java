// Stands in for Crashlytics' app settings data.
package settings;

public class AppSettingsData {
    public AppSettingsData(int kind) {
    }
}
