// Stand-in for part of the Google Mobile Ads SDK.
package tracking;

import android.view.View;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final Map<View, Object> views = Collections.synchronizedMap(new WeakHashMap<>());
}
