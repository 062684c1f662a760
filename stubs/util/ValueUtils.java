// Stand-in for part of the Google Mobile Ads SDK.
package util;

public final class ValueUtils {
    /** A negative value becomes 0. */
    public static int normalize(int value) {
        return Math.max(value, 0);
    }
}
