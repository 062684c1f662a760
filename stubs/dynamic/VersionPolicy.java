// Stands in for play-services' DynamiteModule version policy.
package dynamic;

import android.content.Context;

public interface VersionPolicy {
    SelectionResult selectModule(Context context, String moduleId, ModuleVersions versions);
}
