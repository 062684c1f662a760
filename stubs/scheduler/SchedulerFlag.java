// Stands in for datatransport's scheduling flags.
package scheduler;

public enum SchedulerFlag {
    /**
     * Only DEVICE_IDLE exists here; datatransport also has NETWORK_UNMETERED and DEVICE_CHARGING.
     */
    DEVICE_IDLE
}
