// Stands in for Crashlytics' controller: its background worker.
package crash;

public class CrashController {
    public final CrashWorker backgroundWorker = new CrashWorker();
}
