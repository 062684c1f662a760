package tasks;

import com.lib.main.google.activity.MainActivity;

/**
 * Runs after the dashboard's back-press window: a later press starts over.
 */
public final class DelayedTask implements Runnable {
    public final MainActivity target;

    public DelayedTask(int kind, MainActivity target) {
        this.target = target;
    }

    @Override
    public final void run() {
        // Reset so that the next back press counts as a first press again.
        target.backPressedOnce = false;
    }
}
