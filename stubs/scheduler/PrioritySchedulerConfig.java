// Stands in for datatransport's scheduler config: a clock and a config per priority.
package scheduler;

import java.util.Map;

import time.Clock;

public class PrioritySchedulerConfig {
    public final Clock clock;
    public final Map configs;

    public PrioritySchedulerConfig(Clock clock, Map configs) {
        this.clock = clock;
        this.configs = configs;
    }
}
