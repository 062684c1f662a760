// Stand-in for part of play-services-basement: ObjectWrapper (an IObjectWrapper.Stub).
package wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import dynamic.RemoteObject;

/** Wraps an object of this process in a binder; only a local binder unwraps. */
public class WrappedObject extends Binder implements ObjectHandle, RemoteObject {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static WrappedObject fromBinder(IBinder binder) {
        IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof WrappedObject ? (WrappedObject) local : null;
    }

    public static Object unwrap(Wrapped wrapped) {
        // A handle not made here throws ClassCastException; ObjectWrapper instead tries
        // reflection.
        return wrapped == null ? null : ((WrappedObject) wrapped).value;
    }
}
