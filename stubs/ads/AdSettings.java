// Stands in for a Google Mobile Ads flag key with its compiled-in default.
package ads;

public final class AdSettings {
    public static final AdSettings overlayIdFlag = new AdSettings(false);
    public final Object defaultValue;

    public AdSettings(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
