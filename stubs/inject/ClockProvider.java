// Stands in for a Dagger provider of datatransport's clock.
package inject;

public interface ClockProvider {
    Object get();
}
