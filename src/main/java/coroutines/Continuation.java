/*
 * Callback contract: resumeWith receives a result value, and getContext supplies its
 * CoroutineContext.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;

public interface Continuation {
    void resumeWith(Object value);

    CoroutineContext getContext();

}
