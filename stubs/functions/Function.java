// Stands in for an SDK's function interface: maps one value to another.
package functions;

public interface Function {
    Object apply(Object obj);
}
