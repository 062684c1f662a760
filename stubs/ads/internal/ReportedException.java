// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class ReportedException extends Exception {
    public final int code;

    public ReportedException(int code) {
        this.code = code;
    }
}
