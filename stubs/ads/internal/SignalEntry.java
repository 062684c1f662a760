// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class SignalEntry {
    public final String group;
    public final Object value;

    public SignalEntry(String group, Object value) {
        this.group = group;
        this.value = value;
    }
}
