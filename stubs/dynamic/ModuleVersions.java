// Stands in for play-services' DynamiteModule module versions: local and remote version of a module.
package dynamic;

import android.content.Context;

public interface ModuleVersions {
    int e(Context context, String str);

    int g(Context context, String str, boolean z);
}
