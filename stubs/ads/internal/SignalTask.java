// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class SignalTask {
    public final EventCallback callback;

    public SignalTask(EventCallback callback) {
        this.callback = callback;
    }
}
