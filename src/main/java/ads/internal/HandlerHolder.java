/*
 * Immutable pairing of a Handler with a HandlerListener, so both can be passed as one value.
 */
package ads.internal;

import android.os.Handler;

public final class HandlerHolder {
  public final Handler handler;
  public final HandlerListener listener;

  public HandlerHolder(Handler handler, HandlerListener listener) {
    this.handler = handler;
    this.listener = listener;
  }
}
