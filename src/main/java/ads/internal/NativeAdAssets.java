/*
 * Unpacks a remote native ad into local wrapper objects at construction. Main images and icons are
 * fetched from the NativeAdApi, and each binder element is turned into an image interface, wrapped
 * and stored in one of two lists. Each remote lookup has its own try block, so a RemoteException
 * from one is logged and the remaining lookups still run.
 */
package ads.internal;

import android.os.IBinder;
import android.os.RemoteException;

import client.ImageAdImage;
import client.ImageAdImageApi;
import formats.ImageAdImageWrapper;
import util.AdLog;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdAssets {
    /**
     * Filled only from getIconImages; it stays empty when that call returns null or throws.
     */
    public final ArrayList icons = new ArrayList();
    public final NativeAdApi adData;
    public final ArrayList mainImages = new ArrayList();

    public NativeAdAssets(NativeAdApi adData) {
        NativeAdImageApi image;
        this.adData = adData;
        try {
            // A null result leaves mainImages empty rather than failing.
            List images = adData.getMainImages();
            if (images != null) {
                for (Object next : images) {
                    // Elements that are not binders become null and are skipped instead of
                    // aborting the loop, so the list keeps only the convertible images.
                    if (next instanceof IBinder) {
                        image = NativeAdImage.asInterface((IBinder) next);
                    } else {
                        image = null;
                    }
                    if (image != null) {
                        this.mainImages.add(new NativeAdImageWrapper(image));
                    }
                }
            }
        } catch (RemoteException e) {
            AdLog.log("", e);
        }
        try {
            List iconImages = this.adData.getIconImages();
            if (iconImages != null) {
                for (Object next2 : iconImages) {
                    ImageAdImageApi iconImage;
                    if (next2 instanceof IBinder) {
                        iconImage = ImageAdImage.asInterface((IBinder) next2);
                    } else {
                        iconImage = null;
                    }
                    if (iconImage != null) {
                        this.icons.add(new ImageAdImageWrapper(iconImage));
                    }
                }
            }
        } catch (RemoteException e2) {
            AdLog.log("", e2);
        }
        try {
            NativeAdImageApi logo = this.adData.getLogo();
            if (logo != null) {
                new NativeAdImageWrapper(logo);
            }
        } catch (RemoteException e3) {
            AdLog.log("", e3);
        }
        try {
            if (this.adData.getAttribution() != null) {
                new AttributionInfo(this.adData.getAttribution());
            }
        } catch (RemoteException e4) {
            AdLog.log("", e4);
        }
    }
}
