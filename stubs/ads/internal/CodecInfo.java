// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
