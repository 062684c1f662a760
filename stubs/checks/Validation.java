// Stand-in for part of the Google Mobile Ads SDK.
package checks;

public final class Validation {
    /** Throws when the value is missing. */
    public static void verify(Object value) {
        if (value == null) {
            throw new IllegalStateException("Value is not registered.");
        }
    }
}
