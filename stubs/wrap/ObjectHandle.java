// Stand-in for part of the Google Mobile Ads SDK.
package wrap;

import wrapper.WrappedObject;

public final class ObjectHandle extends WrappedObject {
    public ObjectHandle(Object value) {
        super(value);
    }
}
