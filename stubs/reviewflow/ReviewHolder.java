// Stands in for Play Core's ReviewManager: holds the review service; the flow shows no UI here.
package reviewflow;

import android.app.Activity;

import review.ReviewService;
import tasks.Task;
import tasks.TaskSource;

public final class ReviewHolder {
    public final ReviewService service;

    public ReviewHolder(ReviewService service) {
        this.service = service;
    }

    public Task launchReviewFlow(Activity activity, Object reviewInfo) {
        TaskSource source = new TaskSource();
        source.setResult(null);
        return source.task;
    }
}
