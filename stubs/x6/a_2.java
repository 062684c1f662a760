// Stands in for an obfuscated SDK supplier interface (renamed build).
package x6;

public interface a_2 {
    Object n();
}
