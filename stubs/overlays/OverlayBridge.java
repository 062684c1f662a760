// Stands in for Google Mobile Ads' overlay bridge: records the events it is asked to send.
package overlays;

import java.util.ArrayList;
import java.util.Map;

public class OverlayBridge {
    public String sessionId;
    public Object extras;
    public boolean active;
    public final ArrayList<String> sentEvents = new ArrayList<>();

    public void sendEvent(String name) {
        sentEvents.add(name);
    }

    public void sendEventWithParams(String name, Map params) {
        sentEvents.add(name + params);
    }
}
