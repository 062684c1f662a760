// Stand-in for part of the Google Mobile Ads SDK.
package sync;

public final class GuardedValue {
    public final Object lock = new Object();
    public Object value;
}
