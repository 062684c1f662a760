/*
 * Robolectric tests of the welcome screen's ad start-up, run through the shared MobileAdsCore
 * singleton and the analytics event list. setUp resets the singleton's flags, listeners and
 * service, marks consent as not required and clears the logged events, so each test starts with
 * nothing initialized. The first test builds WelcomeActivity and checks the pending state, then
 * runs the main looper and checks the completed state. It also checks that a later consent update
 * only moves the status on. The second test presets the initialized flag and expects start-up to
 * complete at once.
 */
package ads;

import static ads.AdsTestSupport.events;
import static ads.AdsTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.lib.main.google.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import adsclient.MobileAdsCore;
import app.startup.AdsInitCallback;
import app.support.ProxyHolder;

@RunWith(RobolectricTestRunner.class)
public class AdsStartupTest {
    /**
     * Event names counted in the logged analytics list; the first test expects START twice but
     * DONE once for a single start-up.
     */
    static final String START = "event_ad_sdk_initialize_start";
    static final String DONE = "event_ad_sdk_initialize_completed";
    Context app;
    MobileAdsCore core;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        core = MobileAdsCore.getInstance();
        // MobileAdsCore is one instance for the whole test process, so without these resets a
        // start-up from an earlier test would leave initialized, listeners or service set.
        core.initialized = false;
        core.initializing = false;
        core.listeners.clear();
        core.service = null;
        // Consent is forced to NOT_REQUIRED so creating the screen goes straight on to starting
        // the ad SDKs.
        UserMessagingPlatform.getConsentInformation(app).consentStatus = ConsentInformation.NOT_REQUIRED;
        // Crash debug mode is set here so the check that start-up switches to callback mode proves
        // start-up changed it.
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
        events().clear();
    }

    WelcomeActivity welcome() {
        // Only create() runs, so the checks just after it see what onCreate started before the
        // main looper has run any posted work.
        return Robolectric.buildActivity(WelcomeActivity.class).create().get();
    }

    @Test
    public void consentStartsTheAdSdksOnceThenFetchesUpdates() {
        WelcomeActivity welcome = welcome();
        // Before the looper idles, initialization is pending with exactly one listener waiting for
        // it.
        assertTrue(core.initializing);
        assertEquals(1, core.listeners.size());
        assertTrue(AudienceNetworkAds.isInitialized(app));
        assertEquals(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE, AdSettings.integrationErrorMode);
        assertTrue(AdSettings.testDevices.contains("TEST_DEVICE_ID_PLACEHOLDER"));
        assertEquals("Initializing Consent...", welcome.statusText.getText().toString());

        // Running the queued main-looper tasks lets the pending initialization finish and call its
        // listener.
        idle();
        assertTrue(core.initialized);
        assertFalse(core.initializing);
        assertEquals("Fetching updates...", welcome.statusText.getText().toString());
        assertEquals(2, Collections.frequency(events(), START));
        assertEquals(1, Collections.frequency(events(), DONE));

        // A later consent update only fetches updates again.
        welcome.statusText.setText("");
        // A consent update sent to a fresh AdsInitCallback after start-up is expected to set the
        // status text again without logging a new START, since the core is already initialized.
        new AdsInitCallback(new ProxyHolder(3, welcome)).onConsentUpdated(new BillingResult(1, "form dismissed"));
        assertEquals("Fetching updates...", welcome.statusText.getText().toString());
        assertEquals(2, Collections.frequency(events(), START));
        assertTrue(core.listeners.isEmpty());
    }

    @Test
    public void sdkAlreadyStartedCompletesAtOnceWithoutConnecting() {
        // With initialized already true, creating the screen is expected to finish at once: no
        // service, no waiting listener, and DONE logged without idling the looper.
        core.initialized = true;
        WelcomeActivity welcome = welcome();
        assertNull(core.service);
        assertTrue(core.listeners.isEmpty());
        assertEquals("Fetching updates...", welcome.statusText.getText().toString());
        assertEquals(1, Collections.frequency(events(), DONE));
    }
}
