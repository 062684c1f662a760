// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import remote.VersionInfo;

public interface InfoSource {
    VersionInfo fetchInfo() throws SdkException;
}
