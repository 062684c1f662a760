package app.ipc;

/**
 * A remote service reached through transactions on its binder.
 */
public interface RemoteService {
}
