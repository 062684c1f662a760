// Stand-in for part of the Google Mobile Ads SDK.
package options;

import android.os.IBinder;

public final class AdOptions {
    public IBinder delayListener;
}
