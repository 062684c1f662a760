/*
 * Implements WorkManager's ForegroundUpdater by running each foreground request as a kind 0
 * TaskRunnable on the task executor's background thread. The work spec DAO is taken from the
 * database once in the constructor. That task reads it to check the work's state, then uses the
 * foreground processor to start the foreground service.
 */
package work;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public final class WorkForegroundUpdater implements ForegroundUpdater {
    public final ForegroundProcessor foregroundProcessor;
    public final TaskExecutor taskExecutor;
    public final WorkSpecDao workSpecDao;

    static {
        // The tag is computed here but not kept
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase workDatabase, ForegroundProcessor foregroundProcessor, TaskExecutor taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        this.workSpecDao = workDatabase.workSpecDao();
    }

    /**
     * Runs TaskRunnable kind 0 on the background executor; the future completes when it is done.
     */
    @Override
    public ListenableFuture<Void> setForegroundAsync(Context context, UUID id, ForegroundInfo foregroundInfo) {
        // Returned at once; the caller learns the outcome only when the background task sets or
        // fails it.
        SettableFuture<Void> future = SettableFuture.create();
        this.taskExecutor.executeOnBackgroundThread(new TaskRunnable(this, future, id, foregroundInfo, context, 0));
        return future;
    }
}
