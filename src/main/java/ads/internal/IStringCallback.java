/*
 * Binder interface with one callback that delivers a string.
 */
package ads.internal;

import android.os.IInterface;

public interface IStringCallback extends IInterface {
  void notifyString(String str);
}
