// Stand-in for Firebase Crashlytics' stack trace trimming strategy (obfuscated); keeps every frame.
package e7;

public class a_2 {
    public StackTraceElement[] d(StackTraceElement[] frames) {
        return frames;
    }
}
