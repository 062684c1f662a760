// Stands in for play-services' DynamiteModule module versions: local and remote version of a module.
package dynamic;

import android.content.Context;

public interface ModuleVersions {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
