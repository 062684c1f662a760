// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class Keys {
    public static String compose(String prefix, String adUnitId, String format) {
        return prefix + adUnitId + "#" + format;
    }
}
