// Stands in for an obfuscated SDK core object (renamed build).
package core;

public class CoreTarget {
}
