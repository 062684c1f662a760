// Stand-in for part of the Google Mobile Ads SDK.
package remote;

import ads.internal.FeatureFlags;

public final class FlagSettings {
    public static final FlagSettings INSTANCE = new FlagSettings();
    public final FeatureFlags flags = new FeatureFlags();
}
