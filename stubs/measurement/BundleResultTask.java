// Stand-in for part of play-services-measurement (Firebase Analytics): an SDK client call that answers a bundle.
package measurement;

import android.os.Bundle;

public final class BundleResultTask implements Runnable {
    public final ResultWaiter waiter;

    public BundleResultTask(MeasurementClient client, Bundle bundle, ResultWaiter waiter, int kind) {
        this.waiter = waiter;
    }

    /** The stand-in has no answer to an action, so the waiter gets null. */
    @Override
    public void run() {
        waiter.deliver(null);
    }
}
