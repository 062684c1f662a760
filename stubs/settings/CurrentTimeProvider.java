// Stands in for Crashlytics' current time provider.
package settings;

public interface CurrentTimeProvider {
    long getCurrentTimeMillis();
}
