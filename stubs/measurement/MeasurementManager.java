// Stands in for Google Analytics for Firebase's measurement service connection; service stays null with no service bound.
package measurement;

public class MeasurementManager {
    public MeasurementService service;
    public Object sdk;

    public void notifyUpdated() {
    }
}
