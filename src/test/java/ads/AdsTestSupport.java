package ads;

import static org.robolectric.Shadows.shadowOf;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;

import com.app.ai.novel.R;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.startup.BaseStartupActivity;

/** Shared by the ads tests: one bool resource turned on or off, the main looper run, the events logged. */
public final class AdsTestSupport {
    /** A start-up screen whose enable_fb_ads and whose activity launches a test sets. */
    public static class Host extends BaseStartupActivity {
        boolean fbAds;
        boolean launchFails;

        @Override
        public Resources getResources() {
            // Wraps the real resources on every call, so a change to fbAds after setup takes
            // effect on the next read.
            return withBool(super.getResources(), R.bool.enable_fb_ads, fbAds);
        }

        @Override
        public void startActivity(Intent intent) {
            // The same exception the platform throws when no activity matches, so the fallback
            // path runs.
            if (launchFails) throw new ActivityNotFoundException("no activity for " + intent);
            super.startActivity(intent);
        }
    }

    static Resources withBool(Resources base, int id, boolean value) {
        return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public boolean getBoolean(int resId) {
                // Only the one id is overridden; every other boolean comes from the real
                // resources.
                return resId == id ? value : super.getBoolean(resId);
            }
        };
    }

    static void idle() {
        // Runs every task queued on the main looper, so posted callbacks happen before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> events() {
        return FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).eventNames;
    }
}
