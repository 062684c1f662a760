// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import java.util.List;

public final class ListPayload {
    public ListPayload(int kind, List items) {
    }
}
