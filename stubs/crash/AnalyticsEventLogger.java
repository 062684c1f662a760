// Stands in for Crashlytics' analytics event logger.
package crash;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(Bundle params);
}
