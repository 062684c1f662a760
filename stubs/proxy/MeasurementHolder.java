// Stand-in for part of the Google Mobile Ads SDK.
package proxy;

public final class MeasurementHolder {
    public final Object client;

    public MeasurementHolder(Object client) {
        this.client = client;
    }
}
