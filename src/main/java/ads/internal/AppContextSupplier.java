/*
 * Each create call builds a new ContextSignalSource from the default AdExecutor, null-checked
 * first, and from the Context of the wrapped ContextModule.
 */
package ads.internal;

import android.content.Context;

public final class AppContextSupplier implements InstanceFactory {
  public final InstanceProvider provider;

  public AppContextSupplier(ContextModule provider) {
    this.provider = provider;
  }

  @Override
  public final Object create() {
    AdExecutor executor = AdExecutors.DEFAULT;
    Checks.checkNotNull(executor);
    Context context = ((ContextModule) this.provider).getContext();
    return new ContextSignalSource(executor, context, 1);
  }
}
