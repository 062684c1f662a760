// Stand-in for part of the Google Mobile Ads SDK.
package appset;

import async.AsyncResult;

public interface IdSource {
    AsyncResult fetchId();
}
