// Stand-in for part of play-services-measurement (Firebase Analytics): the SDK client's set-user-property call.
package measurement;

public final class PropertyTask implements Runnable {
    public final MeasurementClient client;
    public final String name;
    public final Object value;

    public PropertyTask(MeasurementClient client, String origin, String name, Object value) {
        this.client = client;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        synchronized (client.properties) {
            // A null value is stored here, where the SDK removes the property instead.
            client.properties.put(name, value);
        }
    }
}
