// Stands in for Crashlytics' feature flag data (renamed build).
package y2;

public class i_2 {
    public i_2(boolean collectReports, boolean collectAnrs) {
    }
}
