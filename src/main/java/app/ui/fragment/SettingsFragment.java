package app.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.ai.novel.R;
import com.lib.main.google.activity.MainActivity;

import app.startup.BaseStartupActivity;

import sharing.ShareHelper;

/**
 * The settings content MySettingsActivity hosts under its toolbar: the dashboard drawer's Buy
 * Premium, Share App, Rate Us and Privacy Policy, each through the drawer item's own code.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener {

    public SettingsFragment() {
        // The layout is given to the Fragment constructor, so no onCreateView is needed and the
        // view arrives in onViewCreated.
        super(R.layout.frag_settings);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Every id must exist in frag_settings, or findViewById returns null and the loop throws.
        for (int id : new int[]{R.id.txtBuyPremium, R.id.txtShareApp, R.id.txtRateUs, R.id.txtPrivacyPolicy}) {
            view.findViewById(id).setOnClickListener(this);
        }
        // As in the drawer, Buy Premium is hidden when the app has no premium.
        if (!getResources().getBoolean(R.bool.premium_available))
            view.findViewById(R.id.txtBuyPremium).setVisibility(View.GONE);
    }

    @Override
    public final void onClick(View view) {
        // The host must be a BaseStartupActivity, or this cast throws ClassCastException.
        BaseStartupActivity activity = (BaseStartupActivity) requireActivity();
        if (view.getId() == R.id.txtBuyPremium) {
            // Each action logs a settings event name, so these taps are counted apart from the
            // drawer's.
            activity.openPlansOrPaywall(activity, "event_app_setting_buy_premium_pressed");
        } else if (view.getId() == R.id.txtShareApp) {
            ShareHelper.shareApp(activity, "event_app_setting_share_app_pressed");
        } else if (view.getId() == R.id.txtRateUs) {
            MainActivity.rateApp(activity, "event_app_setting_rate_us_pressed");
        } else if (view.getId() == R.id.txtPrivacyPolicy) {
            MainActivity.openPrivacyPolicy(activity, "event_app_setting_privacy_policy_pressed");
        }
    }
}
