// Stands in for datatransport's Priority.
package app.transport;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
