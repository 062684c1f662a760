/*
 * CoroutineContext subtype whose only added member is the constant a, which begin$a sets to 0.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;

public interface a_2 extends CoroutineContext {

    int a = begin$a();

    static int begin$a() {
        return 0;
    }

}
