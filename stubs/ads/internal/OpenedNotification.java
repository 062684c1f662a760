// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class OpenedNotification implements RemoteDispatcher {
    public static final OpenedNotification INSTANCE = new OpenedNotification();

    @Override
    public void dispatchResult(Object listener) {
        ((AdOpenListener) listener).onAdOpened();
    }
}
