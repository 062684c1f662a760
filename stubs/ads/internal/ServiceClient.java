// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import remote.VersionInfo;
import wrapper.Wrapped;

public interface ServiceClient {
    void setEnabled(boolean enabled);

    void initialize(Wrapped context);

    VersionInfo getInfo();
}
