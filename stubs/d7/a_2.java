// Stands in for Crashlytics' app settings data (renamed build).
package d7;

public class a_2 {
    public a_2(int kind) {
    }
}
