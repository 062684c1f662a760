// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class ResponseConfig {
    public ResponseListener listener;
    public ResponseHandler handler;

    public ResponseConfig(Object settings, int flags) {
    }
}
