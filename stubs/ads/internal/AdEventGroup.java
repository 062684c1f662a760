// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import java.util.Set;

public final class AdEventGroup extends ListenerGroup {
    public AdEventGroup(Set listeners) {
        super(listeners);
    }
}
