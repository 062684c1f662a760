// Stands in for play-services' base client: the connected service interface.
package api;

public abstract class BaseClient {
    public abstract Object getService();
}
