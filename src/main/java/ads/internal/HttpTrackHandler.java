package ads.internal;

import java.util.Map;

public final class HttpTrackHandler implements MessageHandler {
  public static final HttpTrackHandler INSTANCE = new HttpTrackHandler();

  @Override
  public final void handle(Object obj, Map map) {
    AdContainer container = (AdContainer) obj;
    BaseMessageHandler defaultHandler = MessageHandlers.DEFAULT;
    // The "u" entry carries the URL to ping; without it nothing is sent and only a warning is
    // logged.
    String str = (String) map.get("u");
    if (str == null) {
      util.AdLog.warn("URL missing from httpTrack GMSG.");
    } else {
      // Assumes the container is also an AdContainerView, otherwise this cast throws.
      new util.PingTask(container.getContext(), ((AdContainerView) container).getVersionInfo().version, str).start();
    }
  }
}
