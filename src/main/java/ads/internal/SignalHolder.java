/*
 * Pairs a Handler with an EventCallback and carries a mutable ready flag that starts false.
 */
package ads.internal;

import android.os.Handler;

public final class SignalHolder {
  public boolean ready;
  public final Handler handler;
  public final EventCallback callback;

  public SignalHolder(Handler handler, EventCallback callback) {
    this.handler = handler;
    this.callback = callback;
  }
}
