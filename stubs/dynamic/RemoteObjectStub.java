// Stand-in for part of play-services-basement: IObjectWrapper.Stub.asInterface.
package dynamic;

import android.os.IBinder;
import wrapper.WrappedObject;

public final class RemoteObjectStub {
    public static RemoteObject asInterface(IBinder binder) {
        return WrappedObject.fromBinder(binder);
    }
}
