// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class ReportedException extends Exception {
    public ReportedException(int code) {
    }
}
