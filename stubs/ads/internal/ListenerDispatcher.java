// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public class ListenerDispatcher {
    public Object listener;
}
