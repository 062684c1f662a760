// Stands in for an obfuscated SDK provider interface (renamed build).
package m2;

public interface b_2 {
    Object get();
}
