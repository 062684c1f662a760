// Stand-in for part of the Google Mobile Ads SDK.
package measurement;

import android.os.Bundle;

public final class BundleResultTask implements Runnable {
    public final MeasurementClient client;
    public final Bundle bundle;
    public final ResultWaiter waiter;
    public final int kind;

    public BundleResultTask(MeasurementClient client, Bundle bundle, ResultWaiter waiter, int kind) {
        this.client = client;
        this.bundle = bundle;
        this.waiter = waiter;
        this.kind = kind;
    }

    /** The stand-in has no answer to an action, so the waiter gets null. */
    @Override
    public void run() {
        waiter.deliver(null);
    }
}
