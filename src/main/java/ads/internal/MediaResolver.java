/*
 * Interface for resolving a Uri plus a map into MediaEntry objects, with DEFAULT_MODE fixed at 0.
 */
package ads.internal;

import android.net.Uri;

import java.util.Map;

public interface MediaResolver {
    public static final int DEFAULT_MODE = initDefaultMode();

    static int initDefaultMode() {
        return 0;
    }

    MediaEntry[] resolveMedia(Uri uri, Map map);
}
