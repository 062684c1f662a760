// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class CloseAction implements RemoteDispatcher {
    public static final CloseAction INSTANCE = new CloseAction();

    @Override
    public void dispatchResult(Object listener) {
        ((AdStateCallback) listener).onAdClosed();
    }
}
