/*
 * Handles an httpTrack message by reading the URL from the "u" parameter. It logs a warning if the
 * URL is absent, and otherwise starts a PingTask with the container's context and version.
 */
package ads.internal;

import java.util.Map;

public final class HttpTrackHandler implements MessageHandler {
  public static final HttpTrackHandler INSTANCE = new HttpTrackHandler();

  @Override
  public final void handle(Object target, Map params) {
    AdContainer container = (AdContainer) target;
    String url = (String) params.get("u");
    if (url == null) {
      util.AdLog.warn("URL missing from httpTrack GMSG.");
    } else {
      new util.PingTask(container.getContext(), ((AdContainerView) container).getVersionInfo().version, url).start();
    }
  }
}
