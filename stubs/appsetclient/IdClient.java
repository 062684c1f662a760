// Stand-in for part of play-services-appset: its AppSetIdClient.
package appsetclient;

import android.content.Context;
import appset.IdSource;
import async.AsyncResult;

/** Play services are not here, so every fetch fails. */
public class IdClient implements IdSource {
    public IdClient(Context context) {
    }

    @Override
    public AsyncResult fetchId() {
        AsyncResult result = new AsyncResult();
        result.completeExceptionally(new IllegalStateException("App set ID is not available"));
        return result;
    }
}
