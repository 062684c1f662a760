// Stand-in for part of the Google Mobile Ads SDK.
package dynamic;

import wrapper.Wrapped;

public interface RemoteObject extends Wrapped {
}
