// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public interface BundleModifier {
    void modify(Object bundle);
}
