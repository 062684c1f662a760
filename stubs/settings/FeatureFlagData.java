// Stands in for Crashlytics' feature flag data.
package settings;

public class FeatureFlagData {
    /**
     * Both flags are dropped; Crashlytics keeps them as fields.
     */
    public FeatureFlagData(boolean collectReports, boolean collectAnrs) {
    }
}
