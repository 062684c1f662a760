// Stands in for an obfuscated Google Mobile Ads SDK internal: a map provider of the dependency graph, built by MapProviderBuilder.
package ads.internal;

import java.util.Map;

public final class MapProvider implements Provider {
    public MapProvider(Map<RequestStage, Provider> providers) {
    }
}
