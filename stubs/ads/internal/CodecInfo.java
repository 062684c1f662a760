// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class CodecInfo {
    public String name;
}
