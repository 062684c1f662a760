/*
 * Binder interface with a single callback that reports a click along with a StatusParcel.
 */
package ads.internal;

import android.os.IInterface;

public interface IAdClickListener extends IInterface {
  void onClick(client.StatusParcel status);
}
