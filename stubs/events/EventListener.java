// Stand-in for part of the Google Mobile Ads SDK.
package events;

public interface EventListener {
    void onAdEvent();

    void refreshStatus();
}
