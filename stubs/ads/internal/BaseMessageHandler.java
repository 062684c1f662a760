// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import java.util.Map;

/** Ignores the messages it gets. */
public class BaseMessageHandler implements MessageHandler {
    @Override
    public void handle(Object container, Map params) {
    }
}
