// Stands in for Crashlytics' log file store (renamed build).
package t3;

public interface b_2 {
    void c();

    String e();

    void l(long j, String str);
}
