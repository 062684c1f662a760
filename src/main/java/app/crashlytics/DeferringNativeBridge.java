/*
 * Acts as a placeholder native bridge until a real NativeBridge is stored in delegateRef. Until
 * then, getSetting returns the shared empty settings and both boolean checks return false. Once a
 * delegate is present, all three queries pass through to it. Opening a native session never
 * reaches the delegate: the request is logged and queued as an event with the host registry.
 */
package app.crashlytics;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import adapters.ListenerAdapter;

import crashsettings.EmptySettings;

import bridgehost.NativeBridgeHost;

import registry.ListenerRegistry;

import session.NativeSessionEvent;

import util.StringUtils;

import events.SessionConfig;

public final class DeferringNativeBridge implements NativeBridge {
    public static final EmptySettings NO_OP_SETTINGS = new EmptySettings();
    /**
     * Starts empty. Each method reads it once, so a single call always works against one
     * consistent delegate even if the reference is swapped concurrently.
     */
    public final AtomicReference delegateRef = new AtomicReference(null);
    public final NativeBridgeHost registry;

    public DeferringNativeBridge(NativeBridgeHost registry) {
        this.registry = registry;
        // The adapter is registered with the host, which can hand this bridge back later.
        ListenerAdapter adapter = new ListenerAdapter(9, this);
        ((ListenerRegistry) this.registry).register(adapter);
    }

    public final EmptySettings getSetting(String str) {
        NativeBridge delegate = (NativeBridge) delegateRef.get();
        return delegate == null ? NO_OP_SETTINGS : delegate.getSetting(str);
    }

    public final boolean isReady() {
        NativeBridge delegate = (NativeBridge) delegateRef.get();
        return delegate != null && delegate.isReady();
    }

    public final boolean isSettingEnabled(String str) {
        NativeBridge delegate = (NativeBridge) delegateRef.get();
        return delegate != null && delegate.isSettingEnabled(str);
    }

    /**
     * The session request is deferred even when a delegate is present: the arguments are packed
     * into a NativeSessionEvent and given to the registry.
     */
    public final void beginNativeSession(String id, String str, long j, SessionConfig sessionConfig) {
        String message = StringUtils.concat("Deferring native open session: ", id);
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        NativeSessionEvent event = new NativeSessionEvent(id, str, j, sessionConfig);
        ((ListenerRegistry) this.registry).register(event);
    }
}
