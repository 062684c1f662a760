// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import java.util.List;

public final class ListPayload {
    public final int kind;
    public final List items;

    public ListPayload(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }
}
