/*
 * Exposes a mediation NativeAdMapper over Binder. onTransact decodes a transaction code, calls the
 * matching getter or action on this stub, and writes the result to the reply parcel after
 * writeNoException. Getters read fields of the wrapped adMapper on every call, so a reply reflects
 * the mapper's state at that moment, and image data is copied into new NativeAdImage objects each
 * time. View arguments arrive as binders, become Wrapped objects through WrappedObject.fromBinder,
 * and are unwrapped to Views by the action methods.
 */
package ads.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import checks.Validation;
import client.VideoControllerApi;
import mediation.NativeAdMapper;
import sync.GuardedValue;
import tracking.ViewRegistry;
import wrapper.Wrapped;
import wrapper.WrappedObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class UnifiedNativeAdMapperStub extends BinderStub implements NativeAdMapperApi {
    public final NativeAdMapper adMapper;

    public UnifiedNativeAdMapperStub(NativeAdMapper mapper) {
        // This string is handed to BinderStub as the interface descriptor for this stub.
        super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
        adMapper = mapper;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
        case 2:
            String headline = getHeadline();
            reply.writeNoException();
            reply.writeString(headline);
            return true;
        case 3:
            List images = getImages();
            reply.writeNoException();
            reply.writeList(images);
            return true;
        case 4:
            String body = getBody();
            reply.writeNoException();
            reply.writeString(body);
            return true;
        case 5:
            NativeAdImageApi icon = getIcon();
            reply.writeNoException();
            ParcelHelper.writeStrongInterface(reply, icon);
            return true;
        case 6:
            String callToAction = getCallToAction();
            reply.writeNoException();
            reply.writeString(callToAction);
            return true;
        case 7:
            String advertiser = getAdvertiser();
            reply.writeNoException();
            reply.writeString(advertiser);
            return true;
        case 8:
            double starRating = getStarRating();
            reply.writeNoException();
            reply.writeDouble(starRating);
            return true;
        case 9:
            String store = getStore();
            reply.writeNoException();
            reply.writeString(store);
            return true;
        case 10:
            String price = getPrice();
            reply.writeNoException();
            reply.writeString(price);
            return true;
        case 11:
            VideoControllerApi videoController = getVideoController();
            reply.writeNoException();
            ParcelHelper.writeStrongInterface(reply, videoController);
            return true;
        case 12:
            // Code 12 replies with a null interface without calling any method. Codes 13 and 14
            // call their getters but still write null.
            reply.writeNoException();
            ParcelHelper.writeStrongInterface(reply, null);
            return true;
        case 13:
            getAdChoicesContent();
            reply.writeNoException();
            ParcelHelper.writeStrongInterface(reply, null);
            return true;
        case 14:
            getMediaContent();
            reply.writeNoException();
            ParcelHelper.writeStrongInterface(reply, null);
            return true;
        case 15:
            Wrapped mediaView = getMediaView();
            reply.writeNoException();
            ParcelHelper.writeStrongInterface(reply, mediaView);
            return true;
        case 16:
            Bundle extras = getExtras();
            reply.writeNoException();
            ParcelHelper.writeParcelable(reply, extras);
            return true;
        case 17:
            boolean overrideClickHandling = getOverrideClickHandling();
            reply.writeNoException();
            // Booleans travel as an int, so true becomes 1 and false becomes 0.
            reply.writeInt(overrideClickHandling ? 1 : 0);
            return true;
        case 18:
            boolean overrideImpressionRecording = getOverrideImpressionRecording();
            reply.writeNoException();
            reply.writeInt(overrideImpressionRecording ? 1 : 0);
            return true;
        case 19:
            recordImpression();
            reply.writeNoException();
            return true;
        case 20:
            // Binder arguments are read in the order the caller wrote them. enforceNoDataAvail
            // runs after the last read and before the action.
            Wrapped clickedView = WrappedObject.fromBinder(data.readStrongBinder());
            ParcelHelper.enforceNoDataAvail(data);
            handleClick(clickedView);
            reply.writeNoException();
            return true;
        case 21:
            Wrapped trackedView = WrappedObject.fromBinder(data.readStrongBinder());
            // The three binders are read as the tracked view, the clickable views, then the
            // non-clickable views; reordering the reads would swap the arguments passed to
            // trackViews.
            Wrapped clickableAssetViews = WrappedObject.fromBinder(data.readStrongBinder());
            Wrapped nonClickableAssetViews = WrappedObject.fromBinder(data.readStrongBinder());
            ParcelHelper.enforceNoDataAvail(data);
            trackViews(trackedView, clickableAssetViews, nonClickableAssetViews);
            reply.writeNoException();
            return true;
        case 22:
            Wrapped untrackedView = WrappedObject.fromBinder(data.readStrongBinder());
            ParcelHelper.enforceNoDataAvail(data);
            untrackView(untrackedView);
            reply.writeNoException();
            return true;
        case 23:
            float videoDuration = getVideoDuration();
            reply.writeNoException();
            reply.writeFloat(videoDuration);
            return true;
        case 24:
            float videoAspectRatio = getVideoAspectRatio();
            reply.writeNoException();
            reply.writeFloat(videoAspectRatio);
            return true;
        case 25:
            float videoCurrentTime = getVideoCurrentTime();
            reply.writeNoException();
            reply.writeFloat(videoCurrentTime);
            return true;
        default:
            return false;
        }
    }

    @Override
    public final String getHeadline() {
        return adMapper.headline;
    }

    @Override
    public final List getImages() {
        List list = adMapper.images;
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            // Each entry's drawable, uri, scale, width and height are copied into a fresh
            // NativeAdImage. A null image list yields an empty list, never null. The cast means an
            // element of another type throws ClassCastException.
            for (NativeAdImageData image : (List<NativeAdImageData>) list) {
                arrayList.add(new NativeAdImage(image.drawable, image.uri, image.scale, image.width, image.height));
            }
        }
        return arrayList;
    }

    @Override
    public final String getBody() {
        return adMapper.body;
    }

    @Override
    public final NativeAdImageApi getIcon() {
        NativeAdImageData icon = adMapper.icon;
        // Without an icon this returns null, which case 5 sends as a null interface.
        if (icon != null) {
            return new NativeAdImage(icon.drawable, icon.uri, icon.scale, icon.width, icon.height);
        }
        return null;
    }

    @Override
    public final String getCallToAction() {
        return adMapper.callToAction;
    }

    @Override
    public final String getAdvertiser() {
        return adMapper.advertiser;
    }

    @Override
    public final double getStarRating() {
        Double d = adMapper.starRating;
        // A missing rating is reported as -1.0, so a negative value marks absence: null gives
        // -1.0, while 4.5 passes through unchanged.
        if (d != null) {
            return d.doubleValue();
        }
        return -1.0d;
    }

    @Override
    public final String getStore() {
        return adMapper.store;
    }

    @Override
    public final String getPrice() {
        return adMapper.price;
    }

    @Override
    public final VideoControllerApi getVideoController() {
        GuardedValue holder = adMapper.videoController;
        if (holder != null) {
            // The value is read while holding holder.lock, so the read is ordered with any code
            // that updates it under that same lock.
            synchronized (holder.lock) {
                return (VideoControllerApi) holder.value;
            }
        }
        return null;
    }

    @Override
    public final AdChoicesInfo getAdChoicesInfo() {
        return null;
    }

    @Override
    public final Bundle getExtras() {
        return adMapper.extras;
    }

    @Override
    public final boolean getOverrideClickHandling() {
        return adMapper.overrideClickHandling;
    }

    @Override
    public final boolean getOverrideImpressionRecording() {
        return adMapper.overrideImpressionRecording;
    }

    @Override
    public final void recordImpression() {
    }

    @Override
    public final void trackViews(Wrapped viewWrapper, Wrapped clickableViewsWrapper, Wrapped nonClickableViewsWrapper) {
        HashMap clickableViews = (HashMap) WrappedObject.unwrap(clickableViewsWrapper);
        HashMap nonClickableViews = (HashMap) WrappedObject.unwrap(nonClickableViewsWrapper);
        View view = (View) WrappedObject.unwrap(viewWrapper);
        // The three casts throw ClassCastException if a wrapper holds another type. The unwrapped
        // view is then looked up in ViewRegistry.views, and the entry is passed to
        // Validation.verify.
        Validation.verify(ViewRegistry.views.get(view));
    }

    @Override
    public final void untrackView(Wrapped viewWrapper) {
        View view = (View) WrappedObject.unwrap(viewWrapper);
    }

    @Override
    public final float getVideoAspectRatio() {
        return 0.0f;
    }

    @Override
    public final float getVideoCurrentTime() {
        return 0.0f;
    }

    @Override
    public final float getVideoDuration() {
        return 0.0f;
    }

    @Override
    public final Wrapped getAdChoicesContent() {
        return null;
    }

    @Override
    public final Wrapped getMediaContent() {
        return null;
    }

    @Override
    public final void handleClick(Wrapped viewWrapper) {
        View view = (View) WrappedObject.unwrap(viewWrapper);
    }

    @Override
    public final Wrapped getMediaView() {
        // A null mediaView yields null, which case 15 writes as a null interface; otherwise it
        // gets a new wrapper on each call.
        Object obj = adMapper.mediaView;
        if (obj == null) {
            return null;
        }
        return new WrappedObject(obj);
    }
}
