// Stand-in for part of play-services-basement: ObjectWrapper.
package wrap;

import wrapper.WrappedObject;

public final class ObjectHandle extends WrappedObject {
    public ObjectHandle(Object value) {
        super(value);
    }
}
