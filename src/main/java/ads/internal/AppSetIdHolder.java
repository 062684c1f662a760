/*
 * Keeps one process-wide app set ID client and the result of its latest fetch, both guarded by
 * LOCK.
 */
package ads.internal;

import android.content.Context;

public abstract class AppSetIdHolder {
  public static final Object LOCK = new Object();
  public static appsetclient.IdClient appSetIdClient;
  public static async.AsyncResult appSetIdInfo;

  public static void refresh(Context context, boolean forceRefresh) {
    synchronized (LOCK) {
      if (appSetIdClient == null) {
        appSetIdClient = new appsetclient.IdClient(context);
      }
      async.AsyncResult current = appSetIdInfo;
      // A pending fetch is never restarted. A successful one is replaced only when forceRefresh is
      // set, and a missing or failed one always triggers a new fetch.
      if (current != null && (!current.isDone() || appSetIdInfo.isSuccessful())) {
        if (!forceRefresh) {
          return;
        }
        if (!appSetIdInfo.isDone()) {
          return;
        }
      }
      appset.IdSource client = appSetIdClient;
      java.util.Objects.requireNonNull(client, "the appSetIdClient shouldn't be null");
      appSetIdInfo = client.fetchId();
    }
  }
}
