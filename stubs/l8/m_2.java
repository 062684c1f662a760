// Stands in for an obfuscated SDK marker interface (renamed build).
package l8;

public interface m_2 {
}
