// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class AdSession {
    public final SessionDetails details;

    public AdSession(SessionDetails details) {
        this.details = details;
    }
}
