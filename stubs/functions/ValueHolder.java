// Stands in for an SDK's value holder.
package functions;

public class ValueHolder {
    public Object value;

    public Object getValue() {
        return value;
    }
}
