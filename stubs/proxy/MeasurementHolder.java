// Stand-in for part of play-services-measurement (Firebase Analytics): AppMeasurementSdk, holding the SDK client.
package proxy;

public final class MeasurementHolder {
    public Object client;
}
