// Stands in for an obfuscated SDK value holder (renamed build).
package o5;

public class g3_2 {
    public Object value;

    public Object b() {
        return value;
    }
}
