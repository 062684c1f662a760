// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class SdkWrapper {
    public ServiceClient remote;
}
