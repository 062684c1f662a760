/*
 * Plain mutable holder of six public fields; timestamp is a boxed Long, so it can be null.
 */
package data;

public final class Record {

    public Long timestamp;
    public int count;
    public String name;
    public String description;
    public String result;
    public int type;

}
