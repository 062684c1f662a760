// Stand-in for part of the Google Mobile Ads SDK.
package remote;

public final class VersionInfo {
    public String version;
}
