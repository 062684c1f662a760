package app.info;

/**
 * One reported key/value pair about the app or device.
 */
public final class AppInfo {
    /**
     * Neither argument is kept.
     */
    public AppInfo(String key, String value) {
    }
}
