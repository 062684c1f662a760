// Stand-in for part of play-services-measurement (Firebase Analytics): an SDK client call that takes a bundle.
package measurement;

import android.os.Bundle;
import android.util.Log;

public final class BundleTask implements Runnable {
    public final Bundle bundle;
    public final int kind;

    public BundleTask(MeasurementClient client, Bundle bundle, int kind) {
        this.bundle = bundle;
        this.kind = kind;
    }

    /** The stand-in keeps no conditional properties or consent, so the bundle is only logged. */
    @Override
    public void run() {
        Log.d("Measurement", "Bundle " + kind + ": " + bundle);
    }
}
