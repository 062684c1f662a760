// Stand-in for part of the Google Mobile Ads SDK.
package common;

import java.util.BitSet;

public final class FlagSet {
    private final BitSet bits = new BitSet();

    public void add(int index) {
        bits.set(index);
    }

    public BitSet build() {
        return (BitSet) bits.clone();
    }
}
