// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class SessionDetails {
    public final Object unit;

    public SessionDetails(Object unit) {
        this.unit = unit;
    }
}
