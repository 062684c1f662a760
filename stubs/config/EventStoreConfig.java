// Stands in for datatransport's event store config: its default.
package config;

public final class EventStoreConfig {
    public static final EventStoreConfig DEFAULT = new EventStoreConfig();
}
