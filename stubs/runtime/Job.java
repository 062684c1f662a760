// Stand-in for part of the Google Mobile Ads SDK.
package runtime;

public interface Job {
    void cleanup();
}
