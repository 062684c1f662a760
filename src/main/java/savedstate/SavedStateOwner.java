package savedstate;

import lifecycle.OwnerBase;

/**
 * An owner that also exposes a registry for saved state.
 */
public interface SavedStateOwner extends OwnerBase {
    SavedStateRegistry getSavedStateRegistry();
}
