// Stands in for an obfuscated SDK function interface (renamed build).
package u0;

public interface d_2 {
    Object a(Object obj);
}
