// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class ErrorParcel {
    public final int code;
    public final String description;

    public ErrorParcel(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
