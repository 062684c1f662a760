// Stand-in for part of the Google Mobile Ads SDK.
package util;

import android.content.Context;
import android.util.Log;

/** Never calls the network: the ping is only logged. */
public final class PingTask {
    public final String url;

    public PingTask(Context context, String version, String url) {
        this.url = url;
    }

    public void start() {
        Log.d("Ads", "Ping not sent: " + url);
    }
}
