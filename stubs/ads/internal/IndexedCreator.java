// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

public final class IndexedCreator extends ParcelCreator {
    public IndexedCreator(int kind) {
        super(kind);
    }
}
