// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class OpenedFollowUpNotification implements RemoteDispatcher {
    public static final OpenedFollowUpNotification INSTANCE = new OpenedFollowUpNotification();

    @Override
    public void dispatchResult(Object listener) {
        ((AdStateCallback) listener).onAdShowed();
    }
}
