// Stands in for Play Core's service client: the pending requests and the bind count of a Play Store service.
package playcore;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import playlog.PlayLogger;
import tasks.TaskSource;

public final class PlayCoreClient {
    public final Object lock = new Object();
    public final HashSet<TaskSource> pendingSources = new HashSet<>();
    public final AtomicInteger bindCount = new AtomicInteger();
    public final PlayLogger logger = new PlayLogger("PlayCoreClient");
    private Handler handler;

    public synchronized Handler getHandler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }
}
