// Stands in for Google Mobile Ads' overlay event callback.
package ads.internal;

public interface OverlayEventCallback {
    void D();
}
