// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class SdkException extends Exception {
    public SdkException(Throwable cause) {
        super(cause);
    }
}
