/*
 * Sets up the launcher screen's status text, consent manager, WelcomeRef and remote config fetch
 * settings. It then hands control to ProxyHolder kind 3, whose requestConsent begins the rest of
 * the startup.
 */
package com.lib.main.google.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.ai.novel.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.atomic.AtomicBoolean;

import app.startup.BaseStartupActivity;
import app.support.ProxyHolder;
import consent.ConsentManager;
import welcome.WelcomeRef;

/**
 * Launcher screen: asks for consent, starts the ad SDKs, fetches the remote config and then routes
 * through routeFromWelcome.
 */
public class WelcomeActivity extends BaseStartupActivity {
    public final String logTag = "WelcomeActivity";
    /**
     * Starts false. As an AtomicBoolean, it can be flipped once safely even from different
     * threads.
     */
    public final AtomicBoolean initFlag = new AtomicBoolean(false);
    public WelcomeActivity activity;
    public WelcomeActivity appContext;
    public ConsentManager consentManager;
    public WelcomeRef welcomeRef;
    public FirebaseRemoteConfigSettings fetchConfig;
    public AppCompatTextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        activity = this;
        appContext = this;
        statusText = findViewById(R.id.txtStatus);
        statusText.setText("Requesting Consent...");
        consentManager = new ConsentManager(this);
        welcomeRef = new WelcomeRef(this);
        // With these settings, Firebase Remote Config reuses fetched values instead of fetching
        // again if the last fetch was less than 3600 seconds (one hour) ago.
        fetchConfig = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build();
        // Called last, once every field it may reach through this activity has been set.
        new ProxyHolder(3, this).requestConsent();
    }
}
