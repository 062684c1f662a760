package analytics;

/** The app's event logger under another name: analytics.EventLogger. */
public final class Analytics extends analytics.EventLogger {
}
