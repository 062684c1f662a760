package actions;

import android.app.Activity;

import reviewflow.ReviewHolder;

import tasks.Task;
import tasks.TaskCompleteListener;

/**
 * Kind 7: once the review request completes, a successful one launches the review flow over the
 * activity; a failed one does nothing.
 */
public final class ReviewAction implements TaskCompleteListener {
    public final ReviewHolder holder;
    public final Activity activity;

    public ReviewAction(int kind, ReviewHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onComplete(Task task) {
        // getResult is read only after success. A failed request is dropped and never reaches the
        // review flow.
        if (task.succeeded()) {
            holder.launchReviewFlow(activity, task.getResult());
        }
    }
}
