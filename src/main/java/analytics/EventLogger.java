package analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's event logger; every form hands the event to AnalyticsManager.
 */
public class EventLogger {
    /**
     * Built when the class loads, so getInstance needs no lock, unlike the lazily built managers.
     */
    private static final EventLogger instance = new EventLogger();

    private EventLogger() {
    }

    public static EventLogger getInstance() {
        return instance;
    }

    /** Gives AnalyticsManager a FirebaseAnalytics for this context if it has none yet. */
    public static void attach(Context context) {
        AnalyticsManager manager = AnalyticsManager.getInstance();
        // Only the first context is used. Later calls keep the instance already set.
        if (manager.firebaseAnalytics == null) {
            manager.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
    }

    /** Logs event with a value, a detail (info) and a failure reason (error). */
    public static void logEvent(long value, String info, String error, String event) {
        Bundle params = new Bundle();
        // Every event carries all three keys, even when info and error are empty strings.
        params.putLong("value", value);
        params.putString("info", info);
        params.putString("error", error);
        AnalyticsManager.getInstance().logEvent(event, params);
    }

    public void logEvent(String event, Bundle params) {
        AnalyticsManager.getInstance().logEvent(event, params);
    }
}
