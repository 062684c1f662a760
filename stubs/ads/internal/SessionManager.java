// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SessionManager {
    public final List sessions = new CopyOnWriteArrayList();
}
