// Stand-in for part of the Google Mobile Ads SDK.
package threads;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
