// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public class PlayerImpl {
    public final AnalyticsDispatcher analytics;

    public PlayerImpl(AnalyticsDispatcher analytics) {
        this.analytics = analytics;
    }
}
