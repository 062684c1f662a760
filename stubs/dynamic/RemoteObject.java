// Stand-in for part of play-services-basement: IObjectWrapper.
package dynamic;

import wrapper.Wrapped;

public interface RemoteObject extends Wrapped {
}
