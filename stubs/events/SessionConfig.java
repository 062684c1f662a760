// Stands in for Crashlytics' static session data.
package events;

public class SessionConfig {
}
