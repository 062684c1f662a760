// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class SdkWrapper {
    public final ServiceClient remote;

    public SdkWrapper(ServiceClient remote) {
        this.remote = remote;
    }
}
