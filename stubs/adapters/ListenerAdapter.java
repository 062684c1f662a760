// Stands in for Crashlytics' deferred-component handler: kind 9 hands the arrived native component to a DeferringNativeBridge.
package adapters;

import java.util.function.Consumer;

import app.crashlytics.DeferringNativeBridge;

public final class ListenerAdapter implements Consumer<Object> {
    private final Object target;

    public ListenerAdapter(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object component) {
        ((DeferringNativeBridge) target).delegateRef.set(component);
    }
}
