package app.crashlytics;

/**
 * The native crash component that DeferringNativeBridge forwards to once it is available.
 */
public interface NativeBridge {
}
