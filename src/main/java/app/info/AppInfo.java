package app.info;

/**
 * One reported key/value pair about the app or device.
 */
public final class AppInfo {
    public final String key;
    public final String value;

    public AppInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
