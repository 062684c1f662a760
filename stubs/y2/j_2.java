// Stands in for Crashlytics' session settings data (renamed build).
package y2;

public class j_2 {
    public j_2(int maxCustomExceptionEvents, int maxCompleteSessionsCount) {
    }
}
