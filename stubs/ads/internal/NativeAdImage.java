// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import wrapper.ObjectHandle;
import wrapper.WrappedObject;

public final class NativeAdImage extends BinderStub implements NativeAdImageApi {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAdImage";
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;

    public NativeAdImage(Drawable drawable, Uri uri, double scale, int width, int height) {
        super(DESCRIPTOR);
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }

    /** Only images of this process are found; other binders give null. */
    public static NativeAdImageApi asInterface(IBinder binder) {
        // Given a binder from another process, this stub gives null, whereas a generated AIDL
        // Stub.asInterface wraps such a binder in a proxy.
        IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof NativeAdImageApi ? (NativeAdImageApi) local : null;
    }

    @Override
    public ObjectHandle getDrawableHandle() {
        return new WrappedObject(drawable);
    }

    @Override
    public Uri getSource() {
        return uri;
    }

    @Override
    public double getScale() {
        return scale;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
