/*
 * Decides, at launch, whether to show the AdMob app open ad held by the shared AppOpenAdHelper,
 * then continues the app flow through a ProxyHolder. It first copies the stored user details onto
 * the helper, and the premium check reads them from there later. With ads enabled, it does nothing
 * more when an ad is already on screen. When no ad is ready, it moves on and starts a load. It
 * skips the ad for premium users, and otherwise shows the ad through the remote service with a
 * callback that carries the next step.
 */
package com.ads.activity.admob;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.app.ai.novel.R;

import com.google.android.gms.dynamic.ObjectWrapper;

import androidx.appcompat.app.AppCompatActivity;

import admob.AppOpenAdContentCallback;
import admob.AppOpenAdHelper;

import ads.internal.AppOpenAdImpl;

import app.net.GsonUtils;

import model.UserInfo;

import adlog.ClientLog;

import analytics.EventLogger;

import app.support.ProxyHolder;

public class AppOpenAdActivity extends AppCompatActivity {
    public AppOpenAdActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_open_ad);
        activity = this;


        //Show App Open Ad if ads are enabled
        AppOpenAdHelper ad = AppOpenAdHelper.getInstance();
        // Calling finishWithResult on this object is how the screen moves on; every path calls it
        // except the already-showing one, which returns without it.
        ProxyHolder nextStep = new ProxyHolder(4, this);
        SharedPreferences pref = activity.getSharedPreferences(activity.getString(R.string.app_name), 0);
        pref.edit();
        ad.userDetails = (UserInfo) GsonUtils.fromJson(UserInfo.class, pref.getString("user_details", null));
        if (activity.getResources().getBoolean(R.bool.enable_ads)) {
            if (ad.isShowingAd) {
                Log.d("AdmobAppOpenAdHelper", "The app open ad is already showing.");
                EventLogger.getInstance().logEvent("event_ad_app_open_already_showing", null);
                return;
            }
            if (!ad.isAdAvailable(activity)) {
                Log.d("AdmobAppOpenAdHelper", "The app open ad is not ready yet.");
                EventLogger.getInstance().logEvent("event_ad_app_open_not_ready_to_show", null);
                nextStep.finishWithResult();
                ad.loadAd(activity);
                return;
            }
            Log.d("AdmobAppOpenAdHelper", "Will show ad.");
            EventLogger.getInstance().logEvent("event_ad_app_open_show_start", null);
            AppOpenAdImpl appOpenAd = ad.appOpenAd;
            // Installed before show so that the ad's content events reach
            // AppOpenAdContentCallback, which holds the helper, the next step and this activity.
            appOpenAd.relay.callback = new AppOpenAdContentCallback(ad, nextStep, activity);
            if (!ad.userDetails.isPremium) {
                // Set before the remote call so that a repeat launch stops at the already-showing
                // check; the catch block clears it again.
                ad.isShowingAd = true;
                try {
                    appOpenAd.service.show(new ObjectWrapper(activity), appOpenAd.relay);
                } catch (RemoteException e) {
                    ClientLog.warn("#007 Could not call remote method.", e);
                    // The ad cannot show, so the flow moves on as when it fails to show.
                    ad.isShowingAd = false;
                    nextStep.finishWithResult();
                }
                return;
            }
            // Subscribed users skip the ad
            ad.appOpenAd = null;
            ad.isShowingAd = false;
        }
        nextStep.finishWithResult();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
        return;
    }

}
