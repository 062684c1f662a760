// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class SignalSpec {
    public final String key;
    public final Object value;
    public final boolean enabled;
    public final boolean persistent;

    public SignalSpec(String key, Object value, boolean enabled, boolean persistent) {
        this.key = key;
        this.value = value;
        this.enabled = enabled;
        this.persistent = persistent;
    }
}
