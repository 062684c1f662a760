// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class TrackFormat {
    public String sampleMimeType;

    @Override
    public String toString() {
        return "Format(" + sampleMimeType + ")";
    }
}
