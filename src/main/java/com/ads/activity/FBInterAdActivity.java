/*
 * Shows a Facebook interstitial ad as soon as the screen is created, handing the helper a listener
 * built around this activity, then loads the saved user details JSON from the preferences file
 * named after the app. The constructor only starts an ActivityTask for this activity, and the
 * other lifecycle overrides just defer to the superclass.
 */
package com.ads.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.app.ai.novel.R;

import androidx.appcompat.app.AppCompatActivity;

import app.net.GsonUtils;

import facebook.FacebookAdHelper;

import model.UserInfo;

import tasks.ActivityTask;

public class FBInterAdActivity extends AppCompatActivity {
    public FBInterAdActivity activity;
    private UserInfo userDetails = null;

    public FBInterAdActivity() {
        // The instance is intentionally not stored
        new ActivityTask(0, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fb_inter_ad);
        activity = this;

        FacebookAdHelper.getInstance().showInterstitial(activity, adListener);

        SharedPreferences pref = activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE);
        pref.edit();
        userDetails = (UserInfo) GsonUtils.fromJson(UserInfo.class, pref.getString("user_details", null));
    }
    /**
     * A field initializer, so it is built during construction and is already set when onCreate
     * passes it to the helper, even though it is declared below onCreate.
     */
    public final FBInterAdListener adListener = new FBInterAdListener(5, this);

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
