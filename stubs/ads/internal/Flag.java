// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public class Flag {
    private final Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
