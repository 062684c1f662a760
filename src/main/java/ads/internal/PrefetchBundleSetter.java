/*
 * Shared BundleModifier that sets sdk_prefetch to true on the given Bundle. The argument must be a
 * Bundle, or the cast fails.
 */
package ads.internal;

import android.os.Bundle;

public final class PrefetchBundleSetter implements BundleModifier {
  public static final PrefetchBundleSetter INSTANCE = new PrefetchBundleSetter();

  @Override
  public final void modify(Object bundle) {
    ((Bundle) bundle).putBoolean("sdk_prefetch", true);
  }
}
