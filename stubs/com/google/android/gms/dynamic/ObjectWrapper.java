// Stands in for play-services-basement's ObjectWrapper: wraps an object to hand it to an ad service.
package com.google.android.gms.dynamic;

public final class ObjectWrapper {
    public final Object value;

    public ObjectWrapper(Object value) {
        this.value = value;
    }
}
