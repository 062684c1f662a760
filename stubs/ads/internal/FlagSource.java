// Stands in for the Google Mobile Ads SDK's compiled-in feature flags, each with its default value.
package ads.internal;

public enum FlagSource {
    BACKGROUND_INIT(false), EXECUTOR_INIT(false);

    private final Object defaultValue;

    FlagSource(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object value() {
        return defaultValue;
    }
}
