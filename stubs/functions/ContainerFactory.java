// Stands in for an SDK's supplier of new empty containers (a map or a set).
package functions;

public interface ContainerFactory {
    Object newContainer();
}
