// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class ResponseConfig {
    public final Object settings;
    public final int flags;
    public ResponseListener listener;
    public ResponseHandler handler;

    public ResponseConfig(Object settings, int flags) {
        this.settings = settings;
        this.flags = flags;
    }
}
