// Stand-in for part of play-services-measurement (Firebase Analytics): an SDK client call answered with a string.
package tasks;

import measurement.MeasurementClient;
import measurement.ResultWaiter;

public final class MeasurementCalls {
    /** Selector 0 asks for the current screen name; the stand-in knows no other value. */
    public static String fetchString(MeasurementClient client, ResultWaiter waiter, int selector, long timeoutMillis) {
        client.enqueue(() -> waiter.deliver(selector == 0 ? client.label : null));
        return (String) waiter.await(timeoutMillis);
    }
}
