// Stand-in for part of the Google Mobile Ads SDK.
package request;

public interface AppEventListener {
    void onAppEvent(AppEvent event);
}
