/*
 * Registers the FirebaseAnalytics instance with the shared AnalyticsManager singleton when the
 * process starts, so analytics code running afterwards can use that instance.
 */
package com.lib.main.google;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsManager;

public class MyAPP extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        analyticsManager.firebaseAnalytics = firebaseAnalytics;
    }
}
