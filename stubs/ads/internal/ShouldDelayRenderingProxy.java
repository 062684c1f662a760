// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.os.IBinder;

public final class ShouldDelayRenderingProxy extends BinderProxy implements ShouldDelayRenderingListener {
    public ShouldDelayRenderingProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.formats.client.IShouldDelayBannerRenderingListener");
    }
}
