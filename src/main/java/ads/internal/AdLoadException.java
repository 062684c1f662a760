/*
 * Checked exception type that declares no members of its own.
 */
package ads.internal;

public final class AdLoadException extends Exception {
}
