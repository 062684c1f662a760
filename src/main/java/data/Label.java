/*
 * Mutable holder for a single string value, with no behavior of its own.
 */
package data;

public final class Label {

    public String value;

}
