// Stands in for Crashlytics' missing native session file provider: no native files exist.
package crashsettings;

public final class EmptySettings {
}
