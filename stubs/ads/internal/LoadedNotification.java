// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class LoadedNotification implements RemoteDispatcher {
    public static final LoadedNotification INSTANCE = new LoadedNotification();

    @Override
    public void dispatchResult(Object listener) {
        ((AdOpenListener) listener).onAdLoaded();
    }
}
