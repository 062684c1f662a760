// Stand-in for part of play-services-basement: IObjectWrapper.
package wrapper;

import android.os.IInterface;

public interface Wrapped extends IInterface {
}
