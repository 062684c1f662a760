package app.analytics;

/** The app's event logger under another name: analytics.EventLogger. */
public final class EventLogger extends analytics.EventLogger {
}
