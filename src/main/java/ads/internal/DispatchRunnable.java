/*
 * Reports renderer counter events to the analytics dispatcher of the player behind the owner's
 * listener, with kind choosing which event is sent.
 */
package ads.internal;

public final class DispatchRunnable implements Runnable {
  public final int kind;
  public final ListenerDispatcher owner;
  public final RendererCounters lock;

  public DispatchRunnable(ListenerDispatcher owner, RendererCounters lock, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.lock = lock;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0: {
        VideoListener listener = (VideoListener) this.owner.listener;
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        PlayerImpl player = ((PlayerCallbacks) listener).player;
        AnalyticsDispatcher analytics = player.analytics;
        EventStamp eventTime = analytics.readingEventTime();
        // Kind 0 stamps the event with the reading event time and sends code 1015, with the
        // counters inside a PairedEventAction.
        analytics.sendEvent(eventTime, 1015, new PairedEventAction(18, eventTime, this.lock));
        return;
      }
      default: {
        ListenerDispatcher owner = this.owner;
        RendererCounters lock = this.lock;
        // Synchronizes with writers of the counters before they are reported.
        synchronized (lock) {
        }
        VideoListener listener = (VideoListener) owner.listener;
        int sdkVersion = android.os.Build.VERSION.SDK_INT;
        AnalyticsDispatcher analytics = ((PlayerCallbacks) listener).player.analytics;
        // Every other kind sends code 1020 only after the lock block above. It is stamped with the
        // time for the queue tracker's current entry and carries an EventTimeAction over the same
        // counters.
        EventStamp eventTime = analytics.eventTimeFor(analytics.queueTracker.current);
        analytics.sendEvent(eventTime, 1020, new EventTimeAction(eventTime, lock, 2));
        return;
      }
    }
  }
}
