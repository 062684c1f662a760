// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public class LoaderHolder {
    public AdLoader loader;
    public String requestId;
}
