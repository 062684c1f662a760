// Stands in for Crashlytics' settings provider.
package settings;

public class CrashSettings {
}
