package app.services;

import android.content.ServiceConnection;

/**
 * A connection ConnectionTracker binds and unbinds directly, without tracking it.
 */
public interface ExemptConnection extends ServiceConnection {
}
