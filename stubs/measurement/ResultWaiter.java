// Stand-in for part of play-services-measurement (Firebase Analytics): the receiver an SDK client call answers.
package measurement;

import android.os.Bundle;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ResultWaiter {
    private final CountDownLatch latch = new CountDownLatch(1);
    private volatile Object result;

    public void deliver(Object result) {
        this.result = result;
        latch.countDown();
    }

    public Object await(long timeoutMillis) {
        try {
            latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }

    public Bundle awaitBundle(long timeoutMillis) {
        return (Bundle) await(timeoutMillis);
    }
}
