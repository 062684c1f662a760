// Stands in for Firebase's ComponentFactory: builds a value from the components.
package components;

public interface InfoProvider {
    Object resolve(ComponentRegistry componentRegistry);
}
