/*
 * Onboarding screen that shows either a title text or, when the second onboarding label is empty,
 * a RecyclerView of feature labels built from a string array. When premium is offered it records
 * in preferences that onboarding was shown. Pressing continue re-reads the stored user; a
 * non-premium user is sent to the plans with request code 1005 when premium is offered, and any
 * other user to the dashboard.
 */
package com.lib.main.google.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.UserInfo;

import ui.adapter.FeatureAdapter;

import com.app.ai.novel.R;

import data.Label;

import analytics.EventLogger;

import java.util.ArrayList;

import app.net.GsonUtils;

import app.settings.AppModule;

import session.SessionManager;

import app.startup.BaseStartupActivity;

public class ONBActivity extends BaseStartupActivity implements View.OnClickListener {

    public AppCompatTextView titleText;
    public AppModule preferenceHelper;
    public LinearLayoutCompat featuresLayout;
    public RecyclerView itemsRecycler;
    public ArrayList featureItems;
    public FeatureAdapter featuresAdapter;
    public ONBActivity activity;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rlContinue) {
            EventLogger.logEvent(0, "", "", "event_app_on_boarding__button_pressed");
            ONBActivity activity = this.activity;
            EventLogger.logEvent(0, "", "", "event_app_redirecting_onboarding");
            // prefsWrapper and userDetails come from the base class; they are refreshed on each
            // tap so the check below uses the latest stored user.
            prefsWrapper = new AppModule(activity);
            userDetails = (UserInfo) GsonUtils.fromJson(UserInfo.class, prefsWrapper.getUserDetails());

            UserInfo userInfo = userDetails;
            // With no stored user details the tap does nothing more.
            if (userInfo != null) {
                // Passes a status line only for a premium user; otherwise the string is empty.
                String isPremium = userInfo.isPremium ? "Is User Premium :- true" : "";

                // Example: isPremium false with premium offered goes to the plans; isPremium true,
                // or any user when premium is not offered, goes to the dashboard.
                if (!userInfo.isPremium && getResources().getBoolean(R.bool.premium_available))
                    fetchPlansForResult(activity, 1005);

                else openDashboard(isPremium);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_on_boarding);
        activity = this;
        EventLogger.logEvent(0, "", "", "event_app_on_boarding_shown");

        // The session is initialized before any preference or view setup.
        SessionManager.getInstance().initialize(activity);
        this.preferenceHelper = new AppModule(activity);
        this.featureItems = new ArrayList();

        titleText = findViewById(R.id.txtOBSText2);
        featuresLayout = findViewById(R.id.llOBFeatures);
        itemsRecycler = findViewById(R.id.rvOBSItems);
        ((RelativeLayout) findViewById(R.id.rlContinue)).setOnClickListener(this);

        if (getResources().getBoolean(R.bool.premium_available)) {
            AppModule preferenceHelper = this.preferenceHelper;
            SharedPreferences.Editor editor = (SharedPreferences.Editor) preferenceHelper.editor;
            // Writes the onboarding-shown flag; commit saves it synchronously before creation goes
            // on.
            editor.putBoolean((String) preferenceHelper.onBoardingShownKey, true);
            editor.commit();
        }

        itemsRecycler.setLayoutManager(new LinearLayoutManager(activity));
        // An empty second label chooses the feature list and hides the title; a non-empty one
        // shows the title and hides the list. Example: a three-entry array gives three Label rows.
        if (getResources().getString(R.string.label_on_boarding_text_2).length() == 0) {
            featuresLayout.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
            String[] stringArray = getResources().getStringArray(R.array.array_on_boarding_features);
            this.featureItems = new ArrayList();
            for (String label : stringArray) {
                Label label2 = new Label();
                label2.value = label;
                this.featureItems.add(label2);
            }
            ArrayList arrayList2 = this.featureItems;
            // An empty array leaves the recycler without an adapter.
            if (arrayList2 != null && arrayList2.size() > 0) {
                RecyclerView.Adapter adapter = this.featuresAdapter;
                // The first fill creates and attaches the adapter; when one already exists it is
                // only told that its data changed.
                if (adapter == null) {
                    FeatureAdapter newAdapter = new FeatureAdapter(activity, this.featureItems, 1);
                    this.featuresAdapter = newAdapter;
                    itemsRecycler.setAdapter(newAdapter);
                    return;
                }
                adapter.notifyDataSetChanged();
                itemsRecycler.invalidate();
                return;
            }
            return;
        }
        featuresLayout.setVisibility(View.GONE);
        titleText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
