/*
 * Implementers receive each AppStateSnapshot passed to onUpdateAppState.
 */
package app.state;

import appstate.AppStateSnapshot;

public interface AppStateListener {
    void onUpdateAppState(AppStateSnapshot appStateSnapshot);
}
