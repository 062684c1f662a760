// Stands in for play-services' DynamiteModule version policy (renamed build).
package f5;

import android.content.Context;

public interface e_2 {
    d_2 d(Context context, String str, c_2 versions);
}
