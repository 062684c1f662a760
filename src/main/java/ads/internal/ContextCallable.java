/*
 * Callable that builds a ContextInfo from the owner's context, the appInfo of its AdRequestConfig
 * and its current signals. Both switch branches do the same work, so kind does not change the
 * result.
 */
package ads.internal;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ContextCallable implements Callable {
  public final int kind;
  public final ContextInfoProvider owner;

  public ContextCallable(ContextInfoProvider owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object call() {
    switch (this.kind) {
      case 0:
        return new ContextInfo((Context) this.owner.context, ((AdRequestConfig) this.owner.config).appInfo, this.owner.getSignals());
      default:
        return new ContextInfo((Context) this.owner.context, ((AdRequestConfig) this.owner.config).appInfo, this.owner.getSignals());
    }
  }
}
