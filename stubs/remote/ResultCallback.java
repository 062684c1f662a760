// Stands in for the measurement SDK's result callback.
package remote;

public interface ResultCallback {
    void onResult(Object result);
}
