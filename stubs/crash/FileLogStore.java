// Stands in for Crashlytics' log file store.
package crash;

public interface FileLogStore {
    void c();

    String getLogAsString();

    void writeToLog(long timestamp, String message);
}
