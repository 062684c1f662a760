/*
 * Runs the dashboard screen: a toolbar with drawer toggle, a side navigation menu, a HomeFragment
 * and header buttons for settings, sharing and buying premium. The user plan is parsed from stored
 * user-details JSON into UserInfo at creation and again after a purchase result, and
 * updatePremiumViews switches the pro badge and buy-premium button to match it. Each navigation
 * choice logs an analytics event, then either swaps in a HomeFragment with or without history or
 * starts a share, rate, privacy or paywall flow. On every start it points the shared PurchaseSync
 * singleton at this activity and its listener, and syncs in-app purchases if billing is ready.
 */
package com.lib.main.google.activity;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import model.AiConfig;
import model.UserInfo;

import com.app.ai.novel.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import analytics.EventLogger;

import app.ui.fragment.HomeFragment;

import java.util.ArrayList;

import app.net.GsonUtils;

import listeners.ActionCallback;

import app.settings.AppModule;

import app.billing.BillingManager;
import purchases.PurchaseSync;

import app.registration.DeviceRepository;
import app.registration.RegistrationPresenter;

import sharing.ShareHelper;

import app.startup.BaseStartupActivity;

import tasks.DelayedTask;

import androidx.appcompat.app.ActionBarDrawerToggle;

public class MainActivity extends BaseStartupActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, DeviceRepository, Application.ActivityLifecycleCallbacks {

    /**
     * Self reference used as the Context for intents and helpers; the exit path in onBackPressed
     * sets it to null before finishing.
     */
    public MainActivity activity;
    public HomeFragment currentFragment;
    public Toolbar toolBar;
    public AppCompatImageView proUserImage;
    public AppCompatImageView shareAppImage, settingImage;
    public ImageView crownImage;
    public ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public LinearLayoutCompat buyPremiumLayout;
    /**
     * Preferences wrapper that supplies the stored user-details JSON read into userPlan.
     */
    public AppModule billingHelper;
    public UserInfo userPlan;
    /**
     * Presenter built with this activity as its DeviceRepository.
     */
    public RegistrationPresenter billingManager;
    public AppCompatTextView countText;

    @Override
    public void onClick(View view) {
        // Dispatches on view id; each branch logs or passes an event name before it acts.
        if (view.getId() == R.id.imvSetting) {
            EventLogger.logEvent(0, "", "", "event_app_home_setting_pressed");
            startActivity(new Intent(activity, MySettingsActivity.class));

        } else if (view.getId() == R.id.imvShareApp) {
            ShareHelper.shareApp(activity, "event_app_dashboard_header_share_app_pressed");

        } else if (view.getId() == R.id.llBuyPremium) {
            openPlansOrPaywall(activity, "event_app_home_buy_premium_fetching_plans");
        }
    }

    /**
     * Listener handed to PurchaseSync on every onStart, built around this activity.
     */
    public final ActionCallback fragmentListener = new ActionCallback(19, this);

    @Override
    public final void onBackPressed() {
        // While the drawer is open, back only closes it and the exit logic below is skipped.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        } else {
            // A second press while the flag is still set logs and exits; the first press only sets
            // the flag and shows the snackbar.
            if (backPressedOnce) {
                EventLogger.logEvent(0, "", "", "event_app_dashboard_back_button_pressed");
                activity = null;
                finish();
                return;
            }
            backPressedOnce = true;
            Snackbar.make(drawerLayout, "Press BACK again to exit", Snackbar.LENGTH_LONG).show();
            // Posts a DelayedTask for this activity 2000 ms later on the current thread's looper.
            new Handler().postDelayed(new DelayedTask(27, this), 2000);
        }
    }

    public boolean backPressedOnce = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Lets the content lay out behind the status and navigation bars while keeping the layout
        // stable as they show or hide.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        activity = this;
        EventLogger.logEvent(0, "", "", "event_app_dashboard_shown");
        billingHelper = new AppModule(activity);

        // userPlan may come back null; updatePremiumViews treats null the same as not premium.
        userPlan = (UserInfo) GsonUtils.fromJson(UserInfo.class, billingHelper.getUserDetails());
        billingManager = new RegistrationPresenter(activity, this);

        toolBar = findViewById(R.id.toolbar);
        AppCompatTextView toolBarTitle = findViewById(R.id.txtHeading);
        proUserImage = findViewById(R.id.imvProUser);
        crownImage = findViewById(R.id.imvCrown);
        shareAppImage = findViewById(R.id.imvShareApp);
        settingImage = findViewById(R.id.imvSetting);
        drawerLayout = findViewById(R.id.dlDashboard);
        navigationView = findViewById(R.id.nvDashboard);
        buyPremiumLayout = findViewById(R.id.llBuyPremium);
        countText = findViewById(R.id.txtCount);

        crownImage.setOnClickListener(this);
        shareAppImage.setOnClickListener(this);
        settingImage.setOnClickListener(this);
        buyPremiumLayout.setOnClickListener(this);
        navigationView.setNavigationItemSelectedListener(this);

        // The toolbar has to be installed as the support action bar before getSupportActionBar is
        // called on the next line.
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolBar, R.string.drawer_open, R.string.drawer_close);
        // register the toggle as a drawer listener
        drawerLayout.addDrawerListener(drawerToggle);

        // sync the toggle with the current drawer state: the icon open or closed, and the
        // accessibility text saying what tapping will do.
        drawerToggle.syncState();

        // Builds the non-history home fragment when the UI v2 flag is set.
        if (getResources().getBoolean(R.bool.enable_ui_v2)) {
            currentFragment = new HomeFragment(false);
        }
        showFragment(currentFragment);
        shareAppImage.setVisibility(View.VISIBLE);
        settingImage.setVisibility(View.VISIBLE);

        updatePremiumViews();
        // When premium is not offered, the drawer's buy-premium item is hidden as well, in line
        // with the header rules in updatePremiumViews.
        if (!getResources().getBoolean(R.bool.premium_available))
            navigationView.getMenu().findItem(R.id.nav_buy_premium).setVisible(false);
    }

    /**
     * Three cases: premium not offered hides badge and buy button; no plan or not premium hides
     * the badge and shows the buy button; a premium plan shows the badge and hides the buy button.
     * Example: premium_available true and isPremium false gives badge GONE and buy button VISIBLE.
     */
    public final void updatePremiumViews() {
        if (!getResources().getBoolean(R.bool.premium_available)) {
            proUserImage.setVisibility(View.GONE);
        } else if (userPlan == null || !userPlan.isPremium) {
            proUserImage.setVisibility(View.GONE);
            buyPremiumLayout.setVisibility(View.VISIBLE);
            // Returns early so the shared GONE below does not undo the VISIBLE just set.
            return;
        } else proUserImage.setVisibility(View.VISIBLE);
        buyPremiumLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onPlanLoaded(AiConfig resp) {
        // The count view is hidden, yet its text is still filled in: totals when a config arrives,
        // a fallback message when it is null.
        countText.setVisibility(View.GONE);
        countText.setText(resp != null ? ("Credit Count = " + resp.totalCredit + "\nAvailable Count = " + resp.availableCredit) : "Plan Not buyed");
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Home and history each build a new HomeFragment, with true only for history; other items
        // start another flow and leave currentFragment unchanged, so showFragment below shows it
        // again.
        if (itemId == R.id.nav_home) {
            EventLogger.logEvent(0, "", "", "event_app_dashboard_side_menu_home_pressed");
            currentFragment = new HomeFragment(false);

        } else if (itemId != R.id.nav_history) {
            if (itemId == R.id.nav_buy_premium) {
                openPlansOrPaywall(activity, "event_app_dashboard_side_menu_premium_pressed");

            } else if (itemId == R.id.nav_share) {
                ShareHelper.shareApp(activity, "event_app_dashboard_side_menu_share_pressed");

            } else if (itemId == R.id.nav_rate) {
                rateApp(activity, "event_app_dashboard_side_menu_rate_us_pressed");

            } else if (itemId == R.id.nav_privacy) {
                openPrivacyPolicy(activity, "event_app_dashboard_side_menu_privacy_policy_pressed");

            } else if (itemId == R.id.nav_debug_activity) {
                // The debug item only logs the event.
                EventLogger.logEvent(0, "", "", "event_app_dashboard_side_menu_monetization_debug_pressed");
            }
        } else {
            EventLogger.logEvent(0, "", "", "event_app_dashboard_side_menu_history_pressed");
            currentFragment = new HomeFragment(true);
        }
        // Runs for every item, then closes the drawer; returning true marks the item as selected.
        showFragment(currentFragment);
        drawerLayout.closeDrawers();
        return true;
    }

    /**
     * Opens this package's store page through a market: URI; when no app can handle it, the
     * ActivityNotFoundException is caught and a toast is shown instead.
     */
    public static void rateApp(Activity activity, String eventId) {
        EventLogger.logEvent(0, "", "", eventId);
        Uri parse = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, parse);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(activity, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the policy address from resources and views it; unlike rateApp, an
     * ActivityNotFoundException is not caught here.
     */
    public static void openPrivacyPolicy(Activity activity, String eventId) {
        EventLogger.logEvent(0, "", "", eventId);
        String url = activity.getResources().getString(R.string.privacy_policy_url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The process-wide PurchaseSync is created on first use; every start then overwrites its
        // host, listener, item list, preferences, user info and presenter, so it reports to the
        // dashboard started most recently.
        if (PurchaseSync.instance == null) {
            PurchaseSync.instance = new PurchaseSync(0);
        }
        PurchaseSync sync = PurchaseSync.instance;
        MainActivity activity = this.activity;
        ActionCallback listener = fragmentListener;
        sync.host = activity;
        sync.listener = listener;
        sync.items = new ArrayList<>();
        // Preferences and user info are read again here so the sync works from the latest stored
        // plan.
        AppModule appModule = new AppModule((Activity) sync.host);
        sync.preferences = appModule;
        sync.userInfo = (UserInfo) GsonUtils.fromJson(UserInfo.class, appModule.getUserDetails());
        sync.presenter = new RegistrationPresenter((Activity) sync.host, sync);
        // Syncs in-app purchases only when billing is already ready; otherwise this start runs no
        // sync.
        if (BillingManager.getInstance().isReady()) {
            BillingManager.getInstance().syncPurchases((Activity) sync.host, "inapp", null, sync);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Shows a toast for each created activity reported to this callback; the other lifecycle
        // callbacks below do nothing.
        Toast.makeText(this.activity, "Created", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code goes into the event as a string, logged before it is checked.
        EventLogger.logEvent(0, String.valueOf(resultCode), "", "event_app_dashboard_on_activity_result");
        // Request 100 restarts at the welcome screen and 2001 reloads
        // the plan after a purchase.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                Intent intent = new Intent(activity, WelcomeActivity.class);
                // These flags clear the back stack behind the welcome screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                return;
            } else if (requestCode == 2001) {
                // Re-reads the stored plan so the premium views and a new non-history home
                // fragment reflect the purchase.
                userPlan = (UserInfo) GsonUtils.fromJson(UserInfo.class, billingHelper.getUserDetails());
                updatePremiumViews();
                showFragment(new HomeFragment(false));
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
