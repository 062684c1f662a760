// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class OpenedCallbackNotification implements RemoteDispatcher {
    public static final OpenedCallbackNotification INSTANCE = new OpenedCallbackNotification();

    @Override
    public void dispatchResult(Object listener) {
        ((AdStateCallback) listener).onAdOpened();
    }
}
