// Stands in for Firebase's OptionalProvider: handlers registered before the component arrives run when it is provided.
package registry;

import java.util.ArrayList;
import java.util.function.Consumer;

import bridgehost.NativeBridgeHost;

public class ListenerRegistry implements NativeBridgeHost {
    private final ArrayList<Consumer<Object>> handlers = new ArrayList<>();
    private Object component;

    public void register(Consumer<Object> handler) {
        Object available;
        synchronized (this) {
            available = component;
            if (available == null) {
                handlers.add(handler);
                return;
            }
        }
        handler.accept(available);
    }

    /**
     * A second call replaces the component; Firebase's OptionalProvider throws
     * IllegalStateException instead.
     */
    public void provide(Object value) {
        ArrayList<Consumer<Object>> waiting;
        synchronized (this) {
            component = value;
            waiting = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (Consumer<Object> handler : waiting) handler.accept(value);
    }
}
