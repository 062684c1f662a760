// Stand-in for part of play-services-measurement (Firebase Analytics): the SDK client's ad exposure calls.
package measurement;

import android.util.Log;

public final class StringTask implements Runnable {
    public final String adUnitId;
    public final int kind;

    public StringTask(MeasurementClient client, String adUnitId, int kind) {
        this.adUnitId = adUnitId;
        this.kind = kind;
    }

    /** Kind 0 begins an ad unit exposure, kind 1 ends it; both are only logged. */
    @Override
    public void run() {
        Log.d("Measurement", (kind == 0 ? "Exposure begins: " : "Exposure ends: ") + adUnitId);
    }
}
