/*
 * Holds an event log and three counters starting at zero, plus startTime and lastTime, both set to
 * the same System.currentTimeMillis() reading at construction.
 */
package ads.internal;

import runtime.Services;

public final class TimingState {
    public final EventLog eventLog = new EventLog();
    public int retryCount = 0;
    public int failureCount = 0;
    public int successCount = 0;
    public final long startTime;
    public long lastTime;

    public TimingState() {
        Services.INSTANCE.clock.getClass();
        startTime = System.currentTimeMillis();
        this.lastTime = startTime;
    }
}
