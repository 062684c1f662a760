// Stands in for an obfuscated Google Mobile Ads SDK internal: a set provider made of single providers and collection providers.
package ads.internal;

import java.util.List;

public final class SetProvider implements Provider {
    public SetProvider(List individualProviders, List collectionProviders) {
    }
}
