// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public abstract class ConfigFactory {
    public final Object config;

    protected ConfigFactory(Object... parts) {
        this.config = parts[0];
    }

    public abstract ResponseConfig create(ResponseListener listener, ResponseHandler handler);
}
