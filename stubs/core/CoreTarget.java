// Stands in for an obfuscated SDK core object.
package core;

public class CoreTarget {
}
