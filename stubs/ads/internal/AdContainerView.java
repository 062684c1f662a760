// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import remote.VersionInfo;

public interface AdContainerView extends AdContainer {
    VersionInfo getVersionInfo();
}
