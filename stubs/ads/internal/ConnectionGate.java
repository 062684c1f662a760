// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public class ConnectionGate {
    public final Object lock = new Object();
    public Object pending;
    public ServiceClient client;
}
