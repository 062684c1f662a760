// Stand-in for part of the Google Mobile Ads SDK.
package remote;

public final class VersionInfo {
    public final String version;

    public VersionInfo(String version) {
        this.version = version;
    }
}
