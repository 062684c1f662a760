// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public class ListenerDispatcher {
    public final Object listener;

    public ListenerDispatcher(Object listener) {
        this.listener = listener;
    }
}
