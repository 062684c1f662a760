// Stand-in for part of play-services-measurement (Firebase Analytics): the SDK client's screen and property calls.
package measurement;

import android.app.Activity;
import android.os.Bundle;

public final class ScreenTask implements Runnable {
    public final MeasurementClient client;
    public final String first;
    public final Bundle params;

    /** Sets the current screen name. */
    public ScreenTask(MeasurementClient client, Activity activity, String screenName, String screenClass) {
        this.client = client;
        this.first = screenName;
        this.params = null;
    }

    /** Clears a conditional user property, of which the stand-in keeps none. */
    public ScreenTask(MeasurementClient client, String name, String origin, Bundle params, int kind) {
        this.client = client;
        this.first = name;
        this.params = params;
    }

    @Override
    public void run() {
        if (params == null) {
            client.label = first;
        }
    }
}
