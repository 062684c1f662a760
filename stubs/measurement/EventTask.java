// Stand-in for part of the Google Mobile Ads SDK.
package measurement;

import android.os.Bundle;
import android.util.Log;

public final class EventTask implements Runnable {
    public final MeasurementClient client;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean fromApp;

    public EventTask(MeasurementClient client, String origin, String name, Bundle params, boolean fromApp) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.fromApp = fromApp;
    }

    /** Events are only logged; nothing is sent. */
    @Override
    public void run() {
        Log.d("Measurement", "Event " + name + " from " + origin);
    }
}
