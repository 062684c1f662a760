// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import java.util.Map;

public interface MessageHandler {
    void handle(Object container, Map params);
}
