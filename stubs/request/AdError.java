// Stand-in for part of the Google Mobile Ads SDK.
package request;

public final class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
