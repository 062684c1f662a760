// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
