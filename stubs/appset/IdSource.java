// Stand-in for part of play-services-appset: the AppSetIdClient interface.
package appset;

import async.AsyncResult;

public interface IdSource {
    AsyncResult fetchId();
}
