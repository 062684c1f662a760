// Stands in for the Google Mobile Ads SDK's runtime flag store: flag values by key, filled by AdConfig.initialize.
package adsclient;

import java.util.concurrent.ConcurrentHashMap;

public final class AdsRuntime {
    public static final AdsRuntime INSTANCE = new AdsRuntime();
    public final ConcurrentHashMap<Object, Object> flags = new ConcurrentHashMap<>();
}
