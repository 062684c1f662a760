package adsetup;

import adlog.AdLogger;

/**
 * The app's side of Google Mobile Ads start-up (run from the welcome screen's consent callback).
 */
public final class MobileAdsManager {
    private static MobileAdsManager instance;

    public static synchronized MobileAdsManager getInstance() {
        if (instance == null) instance = new MobileAdsManager();
        return instance;
    }

    /** Runs once the start-up request has been handed to the SDK. */
    public static void afterInit() {
        AdLogger.info("Mobile Ads SDK start-up requested");
    }
}
