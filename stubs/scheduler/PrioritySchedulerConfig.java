// Stands in for datatransport's scheduler config: a clock and a config per priority.
package scheduler;

import java.util.Map;

import time.Clock;

public class PrioritySchedulerConfig {
    public PrioritySchedulerConfig(Clock clock, Map configs) {
    }
}
