// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class SignalTask {
    public EventCallback callback;
}
