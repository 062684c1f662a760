/*
 * Forms the base for startup screens and decides where the user goes after the welcome screen.
 * FetchPlansActivity and AppOpenAdActivity are chained through request codes, and onActivityResult
 * maps each successful code to the next screen: another ad, onboarding, the paywall or the
 * dashboard. Helpers cover fragment replacement, launching an ad with a fallback, and opening
 * plans, the paywall or the dashboard. The AdListener callbacks are empty.
 */
package app.startup;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.billing.BillingManager;
import app.settings.AppModule;

import com.ads.activity.admob.AppOpenAdActivity;
import com.app.ai.novel.R;
import com.billing.activity.FetchPlansActivity;
import com.billing.activity.PaywallActivity;
import com.facebook.ads.AdError;
import com.lib.main.google.activity.MainActivity;
import com.lib.main.google.activity.ONBActivity;
import com.lib.main.google.activity.WelcomeActivity;

import compat.BaseCompatActivity;

import launcher.ActivityLauncher;

import app.net.GsonUtils;

import adnetwork.AdListener;
import adnetwork.AdManager;

import model.UserInfo;

import analytics.EventLogger;

public abstract class BaseStartupActivity extends BaseCompatActivity implements AdListener {
  public AppModule prefsWrapper;
  public UserInfo userDetails;

  public String pendingAction = "";
  public String pendingSource = "";
  /**
   * A null fragment is ignored. Otherwise it replaces the content of fmContainer and is added to
   * the back stack under its toString, so Back restores the previous fragment.
   */
  public void showFragment(Fragment fragment) {
    if (fragment != null) {
      FragmentManager fragmentNavigator = getSupportFragmentManager();
      fragmentNavigator.getClass();
      FragmentTransaction backStackRecord = fragmentNavigator.beginTransaction();
      backStackRecord.replace(R.id.fmContainer, fragment);
      backStackRecord.addToBackStack(fragment.toString());
      backStackRecord.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
      backStackRecord.commit();
    }

  }

  /**
   * Routing works as follows. If onboarding was already shown, plans are fetched with 1004 for
   * premium users and 1002 otherwise, and nothing happens if no user details are stored. If
   * onboarding was not shown, plans are fetched with 1001 when ads are enabled; otherwise
   * onboarding opens directly and this screen finishes.
   */
  public final void routeFromWelcome(WelcomeActivity welcomeActivity) {
    this.prefsWrapper = new AppModule(welcomeActivity);
    this.userDetails = (UserInfo) GsonUtils.fromJson(UserInfo.class, this.prefsWrapper.getUserDetails());
    if (((SharedPreferences) this.prefsWrapper.preferences).getBoolean((String) this.prefsWrapper.onBoardingShownKey, false)) {
      if (this.userDetails == null) {
        return;
      }
      fetchPlansForResult(welcomeActivity, this.userDetails.isPremium ? 1004 : 1002);
    } else if (getResources().getBoolean(R.bool.enable_ads)) {
      fetchPlansForResult(welcomeActivity, 1001);
    } else {
      EventLogger.logEvent(0L, "", "", "event_app_redirecting_onboarding");
      startActivity(new Intent(this, ONBActivity.class));
      finish();
    }
  }

  /**
   * With Facebook ads enabled, a launch failure registers this activity with AdManager as the
   * listener instead. AdMob is used only when the Facebook flag is off.
   */
  public final void showAdWithFallback(BaseStartupActivity activity) {
    if (getResources().getBoolean(R.bool.enable_fb_ads)) {
      try {
        ActivityLauncher.launchFacebookAd(activity);
        return;
      } catch (Exception e) {
        AdManager.getInstance().register(activity, this);
        e.printStackTrace();
        return;
      }
    }
    ActivityLauncher.launchAdmobAd(activity, null, false);
  }

  /**
   * The event is logged even when premium is unavailable and nothing opens. A non-empty purchase
   * list leads to the paywall; a null or empty one leads to fetching plans.
   */
  public final void openPlansOrPaywall(Activity activity, String eventId) {
    EventLogger.logEvent(0L, "", "", eventId);
    if (getResources().getBoolean(R.bool.premium_available)) {
      startActivity(
          BillingManager.getInstance().purchaseList != null
              && BillingManager.getInstance().purchaseList.size() > 0
          ? new Intent(activity, PaywallActivity.class)
          : new Intent(activity, FetchPlansActivity.class));
    }
  }

  public final void openDashboard(String eventId) {
    EventLogger.logEvent(0L, eventId, "", "event_app_redirecting_dashboard");
    Intent intent = new Intent(this, MainActivity.class);
    // NEW_TASK together with CLEAR_TASK makes the dashboard the only activity left in the task.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finish();
  }

  /**
   * The flag is passed to the paywall under the "openDashboard" extra, and this screen finishes.
   */
  public final void openPaywall(boolean z) {
    Intent intent = new Intent(this, PaywallActivity.class);
    intent.putExtra("openDashboard", z);
    startActivity(intent);
    finish();
  }

  public final void fetchPlansForResult(BaseStartupActivity startupActivity, int requestCode) {
    EventLogger.logEvent(0L, "", "", "event_app_fetching_plans");
    startActivityForResult(new Intent(startupActivity, FetchPlansActivity.class), requestCode);
  }

  @Override // android.app.Activity
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    EventLogger.logEvent(0L, "", "", "event_app_on_result_start");
    // -1 is Activity.RESULT_OK. For example, 1001 shows an ad with 1007, which then opens
    // onboarding. 1002 shows an ad with 1003, which then opens the paywall. 1004 opens the
    // dashboard. Non-OK results and any other code fall through to super.
    if (resultCode == -1) {
      EventLogger.logEvent(0L, "", "", "event_app_on_result_success");
      if (requestCode == 1001) {
        startActivityForResult(new Intent(this, (Class<?>) AppOpenAdActivity.class), 1007);
        return;
      }
      if (requestCode == 1002) {
        startActivityForResult(new Intent(this, (Class<?>) AppOpenAdActivity.class), 1003);
        return;
      }
      if (requestCode == 1003) {
        openPaywall(true);
        return;
      }
      if (requestCode == 1004) {
        openDashboard("");
        return;
      }
      if (requestCode == 1005) {
        openPaywall(true);
        return;
      } else if (requestCode == 1006) {
        openPaywall(false);
        return;
      } else if (requestCode == 1007) {
        EventLogger.logEvent(0L, "", "", "event_app_redirecting_onboarding");
        startActivity(new Intent(this, ONBActivity.class));
        finish();
        return;
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * These callbacks do nothing, including when this activity is registered as the AdManager
   * listener by the fallback in showAdWithFallback.
   */
  @Override // adnetwork.AdListener
  public final void onAdError(AdError adError) {}

  @Override // adnetwork.AdListener
  public final void onAdReady() {}

  @Override // adnetwork.AdListener
  public final void onAdDismissed() {}

  @Override // adnetwork.AdListener
  public final void onAdShown() {}

  @Override // adnetwork.AdListener
  public final void onAdClicked() {}
}
