// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public class ErrorInfo implements ErrorSource {
    public int code;
    public String description;
}
