// Stands in for datatransport's per-priority config builder.
package config;

import java.util.Set;

import scheduler.SchedulerConfig;

public class SchedulerConfigBuilder {
    public Set flags;
    public long delay;
    public long maxDelay;

    public SchedulerConfigBuilder(int kind) {
    }

    public SchedulerConfig build() {
        if (flags == null) throw new IllegalStateException("Missing required properties: flags");
        return new SchedulerConfig(delay, maxDelay, flags);
    }
}
