// Stands in for datatransport's Clock.
package time;

public interface Clock {
}
