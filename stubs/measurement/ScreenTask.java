// Stand-in for part of the Google Mobile Ads SDK.
package measurement;

import android.app.Activity;
import android.os.Bundle;

public final class ScreenTask implements Runnable {
    public final MeasurementClient client;
    public final Activity activity;
    public final String first;
    public final String second;
    public final Bundle params;

    /** Sets the current screen name. */
    public ScreenTask(MeasurementClient client, Activity activity, String screenName, String screenClass) {
        this.client = client;
        this.activity = activity;
        this.first = screenName;
        this.second = screenClass;
        this.params = null;
    }

    /** Clears a conditional user property, of which the stand-in keeps none. */
    public ScreenTask(MeasurementClient client, String name, String origin, Bundle params, int kind) {
        this.client = client;
        this.activity = null;
        this.first = name;
        this.second = origin;
        this.params = params;
    }

    @Override
    public void run() {
        if (params == null) {
            client.label = first;
        }
    }
}
