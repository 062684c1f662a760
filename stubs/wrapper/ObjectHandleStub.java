// Stand-in for part of play-services-basement: IObjectWrapper.Stub.asInterface and ObjectWrapper.unwrap.
package wrapper;

import android.os.IBinder;

public final class ObjectHandleStub {
    public static ObjectHandle asInterface(IBinder binder) {
        // Remote binders give null here; the real stub returns a proxy.
        return WrappedObject.fromBinder(binder);
    }

    public static Object unwrap(ObjectHandle handle) {
        return WrappedObject.unwrap(handle);
    }
}
