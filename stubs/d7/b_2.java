// Stands in for Crashlytics' settings (renamed build): expiry, app, session and feature data.
package d7;

public class b_2 {
    public final long expiresAtMillis;
    public final a_2 appData;
    public final y2.j_2 sessionData;
    public final y2.i_2 featureFlags;

    public b_2(long expiresAtMillis, a_2 appData, y2.j_2 sessionData, y2.i_2 featureFlags) {
        this.expiresAtMillis = expiresAtMillis;
        this.appData = appData;
        this.sessionData = sessionData;
        this.featureFlags = featureFlags;
    }
}
