// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class UnitInfo {
    public final String name;

    public UnitInfo(String name) {
        this.name = name;
    }
}
