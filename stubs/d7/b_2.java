// Stands in for Crashlytics' settings (renamed build): expiry, app, session and feature data.
package d7;

public class b_2 {
    public b_2(long expiresAtMillis, a_2 appData, y2.j_2 sessionData, y2.i_2 featureFlags) {
    }
}
