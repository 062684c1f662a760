// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import java.util.BitSet;

public final class FlagSnapshot {
    public FlagSnapshot(BitSet flags) {
    }
}
