// Stand-in for part of play-services-measurement (Firebase Analytics): its SDK client.
package measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/** Runs its tasks one by one on a thread of its own and keeps user properties and the screen name in memory. */
public class MeasurementClient {
    public volatile String label;
    final Map<String, Object> properties = new HashMap<>();
    private final Executor queue = Executors.newSingleThreadExecutor();
    private final AtomicLong ids = new AtomicLong();

    public void enqueue(Runnable task) {
        queue.execute(task);
    }

    public long queryLong() {
        return ids.incrementAndGet();
    }

    /** No conditional user properties are kept. */
    public List queryList(String name, String origin) {
        return new ArrayList();
    }

    public int queryCount(String origin) {
        return 25;
    }

    /**
     * The name, origin and internal arguments are ignored here, so every stored property comes
     * back.
     */
    public Map queryMap(String name, String origin, boolean internal) {
        synchronized (properties) {
            return new HashMap<>(properties);
        }
    }
}
