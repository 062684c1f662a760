// Stands in for datatransport's per-priority scheduling: delay, maximum delay and required flags.
package scheduler;

import java.util.Set;

public class SchedulerConfig {
    /**
     * The arguments are dropped here; datatransport keeps them to schedule uploads.
     */
    public SchedulerConfig(long delay, long maxDelay, Set flags) {
    }
}
