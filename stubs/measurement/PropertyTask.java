// Stand-in for part of the Google Mobile Ads SDK.
package measurement;

public final class PropertyTask implements Runnable {
    public final MeasurementClient client;
    public final String origin;
    public final String name;
    public final Object value;

    public PropertyTask(MeasurementClient client, String origin, String name, Object value) {
        this.client = client;
        this.origin = origin;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        synchronized (client.properties) {
            client.properties.put(name, value);
        }
    }
}
