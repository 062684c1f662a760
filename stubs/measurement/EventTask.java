// Stand-in for part of play-services-measurement (Firebase Analytics): the SDK client's log-event call.
package measurement;

import android.os.Bundle;
import android.util.Log;

public final class EventTask implements Runnable {
    public final String origin;
    public final String name;

    public EventTask(MeasurementClient client, String origin, String name, Bundle params, boolean fromApp) {
        this.origin = origin;
        this.name = name;
    }

    /** Events are only logged; nothing is sent. */
    @Override
    public void run() {
        Log.d("Measurement", "Event " + name + " from " + origin);
    }
}
