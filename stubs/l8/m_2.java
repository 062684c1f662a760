// Stands in for an obfuscated SDK marker interface.
package l8;

public interface m_2 {
}
