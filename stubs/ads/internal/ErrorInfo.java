// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public class ErrorInfo implements ErrorSource {
    public final int code;
    public final String description;

    public ErrorInfo(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
