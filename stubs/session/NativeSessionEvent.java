// Stands in for Crashlytics' deferred native session open: opens the session on the component once it arrives.
package session;

import java.util.function.Consumer;

import app.crashlytics.NativeBridge;
import events.SessionConfig;

public final class NativeSessionEvent implements Consumer<Object> {
    private final String id;
    private final String generator;
    private final long startedAt;
    private final SessionConfig config;

    public NativeSessionEvent(String id, String generator, long startedAt, SessionConfig config) {
        this.id = id;
        this.generator = generator;
        this.startedAt = startedAt;
        this.config = config;
    }

    @Override
    public void accept(Object component) {
        ((NativeBridge) component).beginNativeSession(id, generator, startedAt, config);
    }
}
