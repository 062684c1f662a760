// Stands in for the Google Mobile Ads SDK's start-up listener that its settings service calls back.
package adsclient;

public final class ServiceListener {
    public final MobileAdsCore core;

    public ServiceListener(MobileAdsCore core) {
        this.core = core;
    }

    public void onComplete() {
        core.onInitialized();
    }
}
