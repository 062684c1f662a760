// Stands in for datatransport's per-priority scheduling: delay, maximum delay and required flags.
package scheduler;

import java.util.Set;

public class SchedulerConfig {
    public final long delay;
    public final long maxDelay;
    public final Set flags;

    public SchedulerConfig(long delay, long maxDelay, Set flags) {
        this.delay = delay;
        this.maxDelay = maxDelay;
        this.flags = flags;
    }
}
