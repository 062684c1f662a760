// Stands in for play-services' DynamiteModule module versions (renamed build): local and remote version of a module.
package f5;

import android.content.Context;

public interface c_2 {
    int e(Context context, String str);

    int g(Context context, String str, boolean z);
}
