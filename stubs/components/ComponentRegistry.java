// Stands in for Firebase's ComponentContainer: hands out a component by its type.
package components;

public interface ComponentRegistry {
    Object get(Class type);
}
