// Stands in for Google Mobile Ads' overlay bridge: the events it is asked to send go nowhere.
package overlays;

import java.util.Map;

public class OverlayBridge {
    public String sessionId;
    public Object extras;
    public boolean active;

    public void sendEvent(String name) {
    }

    public void sendEventWithParams(String name, Map params) {
    }
}
