// Stand-in for Firebase Crashlytics' stack trace trimming strategy; keeps every frame.
package crash;

public class StackTraceTrimmingStrategy {
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] frames) {
        return frames;
    }
}
