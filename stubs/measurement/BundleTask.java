// Stand-in for part of the Google Mobile Ads SDK.
package measurement;

import android.os.Bundle;
import android.util.Log;

public final class BundleTask implements Runnable {
    public final MeasurementClient client;
    public final Bundle bundle;
    public final int kind;

    public BundleTask(MeasurementClient client, Bundle bundle, int kind) {
        this.client = client;
        this.bundle = bundle;
        this.kind = kind;
    }

    /** The stand-in keeps no conditional properties or consent, so the bundle is only logged. */
    @Override
    public void run() {
        Log.d("Measurement", "Bundle " + kind + ": " + bundle);
    }
}
