// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.os.IBinder;

public final class VideoCallbackProxy extends BinderProxy {
    public VideoCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }
}
