/*
 * Forwards analytics events to one shared FirebaseAnalytics instance. Until that instance is set,
 * as EventLogger.attach does for the first context, events are dropped with a warning.
 */
package analytics;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Holds the app's FirebaseAnalytics instance (set by MyAPP at startup) and hands it every event.
 */
public final class AnalyticsManager {
    private static AnalyticsManager instance;
    public FirebaseAnalytics firebaseAnalytics;

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) instance = new AnalyticsManager();
        return instance;
    }

    public final void logEvent(String event, Bundle params) {
        // Read once into a local so the null check and the call use the same instance.
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics == null) {
            Log.w("AnalyticsManager", "No FirebaseAnalytics yet, dropping " + event);
            return;
        }
        analytics.logEvent(event, params);
    }
}
