/*
 * Keeps an ImageAsset and, on construction, reads its drawable handle, source, scale, width and
 * height once each. Every read sits in its own try, so a RemoteException from one is logged with
 * an empty message and the remaining reads still run.
 */
package ads.internal;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import util.AdLog;
import wrapper.ObjectHandle;
import wrapper.ObjectHandleStub;

public final class ViewLifecycleStarter {
    public final ImageAsset overlayDelegate;

    public ViewLifecycleStarter(ImageAsset asset) {
        this.overlayDelegate = asset;
        try {
            ObjectHandle handle = asset.getDrawableHandle();
            // A null handle yields a null drawable instead of an unwrap call.
            Drawable drawable = handle != null ? (Drawable) ObjectHandleStub.unwrap(handle) : null;
        } catch (RemoteException e) {
            AdLog.logError("", e);
        }
        try {
            this.overlayDelegate.getSource();
        } catch (RemoteException e) {
            AdLog.logError("", e);
        }
        try {
            this.overlayDelegate.getScale();
        } catch (RemoteException e) {
            AdLog.logError("", e);
        }
        try {
            this.overlayDelegate.getWidth();
        } catch (RemoteException e) {
            AdLog.logError("", e);
        }
        try {
            this.overlayDelegate.getHeight();
        } catch (RemoteException e) {
            AdLog.logError("", e);
        }
    }
}
