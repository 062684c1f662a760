package app.ui.fragment;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.app.ai.novel.R;
import com.billing.activity.PaywallActivity;
import com.lib.main.google.activity.AIRespActivity;

import analytics.EventLogger;

import navigation.ActivityLauncher;

/**
 * Base of the home screen's fragments and the AI forms: sends a built prompt to the answer screen,
 * or the user to the paywall when no messages are left.
 */
public class BaseFragment extends Fragment {

    /**
     * Opens AIRespActivity, which asks the AI service for message and saves the answer under type
     * and subject.
     */
    public final void openAiResponse(String message, int type, String subject) {
        EventLogger.logEvent(0L, "message :- " + message, "", "event_app_create_ai_write_for_me_pressed");
        Intent intent = new Intent(getActivity(), AIRespActivity.class);
        // These extra keys must match what AIRespActivity reads.
        intent.putExtra("msg", message);
        intent.putExtra("type", type);
        intent.putExtra("subject", subject);
        ActivityLauncher.launch(getActivity(), intent, false);
    }

    /**
     * Call only while the fragment is attached, since the activity is dereferenced.
     */
    public final void openPremiumOrPaywall() {
        openPremiumOrPaywall(getActivity());
    }

    /**
     * Without premium_available there is nothing to buy, and the click does nothing.
     */
    public static void openPremiumOrPaywall(Activity activity) {
        // Logged before the premium check, so it also counts clicks that open nothing.
        EventLogger.logEvent(0L, "", "", "event_app_create_ai_no_msg_left");
        if (activity.getResources().getBoolean(R.bool.premium_available)) {
            activity.startActivity(new Intent(activity, PaywallActivity.class));
        }
    }
}
