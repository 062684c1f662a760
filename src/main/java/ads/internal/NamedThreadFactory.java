/*
 * Thread factory that gives each thread a numbered name. The no-arg constructor uses the
 * "AdWorker(NG)" prefix and the int constructor uses the "AdWorker(SCION_TASK_EXECUTOR)" prefix.
 */
package ads.internal;

import util.StringUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
  public final int kind;
  public final AtomicInteger counter;

  public NamedThreadFactory() {
    this.kind = 1;
    this.counter = new AtomicInteger(1);
  }

  // The argument only selects this constructor.
  public NamedThreadFactory(int variant) {
    this.kind = 0;
    this.counter = new AtomicInteger(1);
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    AtomicInteger counter = this.counter;
    switch (this.kind) {
      case 0:
        // The counter starts at 1 and getAndIncrement is atomic, so concurrent calls get distinct
        // numbers and the first thread ends in #1.
        return new Thread(runnable, StringUtils.concat("AdWorker(SCION_TASK_EXECUTOR) #", counter.getAndIncrement()));
      default:
        return new Thread(runnable, StringUtils.concat("AdWorker(NG) #", counter.getAndIncrement()));
    }
  }
}
