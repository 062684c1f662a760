package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import analytics.AnalyticsManager;
import analytics.AnalyticsTracker;

@RunWith(RobolectricTestRunner.class)
public class AdsAnalyticsTest {

    @Test
    public void everyLoggerNameReachesTheFirebaseInstanceMyAppHandsOver() {
        Application application = RuntimeEnvironment.getApplication();
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(application);
        assertSame(firebase, AnalyticsManager.getInstance().firebaseAnalytics);
        firebase.eventNames.clear();
        firebase.eventParams.clear();

        events.EventLogger.log(0, "inapp", "", "event_app_sub_sync_buy_start");
        app.analytics.EventLogger.logEvent(0L, "", "billing_client_null", "event_app_billing_verify_cons_failed");
        analytics.EventLogger.logEvent(7L, "position :- 2", "", "event_app_home_item_pressed");
        AnalyticsTracker.getInstance().logEvent("event_ad_app_open_show_start", null);
        analytics.Analytics.getInstance().logEvent("event_ad_sdk_initialize_start", null);

        assertEquals(Arrays.asList("event_app_sub_sync_buy_start", "event_app_billing_verify_cons_failed",
                "event_app_home_item_pressed", "event_ad_app_open_show_start", "event_ad_sdk_initialize_start"),
                firebase.eventNames);
        Bundle first = firebase.eventParams.get(0);
        assertEquals("inapp", first.getString("info"));
        assertEquals("billing_client_null", firebase.eventParams.get(1).getString("error"));
        assertEquals(7L, firebase.eventParams.get(2).getLong("value"));
    }
}
