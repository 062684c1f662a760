/*
 * Saves progress data for a running worker into the WorkManager database on the background
 * executor and reports the outcome through a returned future. The work spec lookup, the state
 * check and the progress insert run in one database transaction, so the state read and the write
 * stay consistent with each other.
 */
package work;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.ProgressUpdater;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public final class WorkProgressUpdater implements ProgressUpdater {
    public final WorkDatabase database;
    public final TaskExecutor taskExecutor;
    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
        this.database = workDatabase;
        this.taskExecutor = taskExecutor;
    }

    /**
     * Stores the progress of a running worker on the background executor. A worker that is not
     * running is skipped with a warning; one with no work spec completes the future exceptionally.
     */
    @Override
    public ListenableFuture<Void> updateProgress(Context context, UUID id, Data data) {
        SettableFuture<Void> future = SettableFuture.create();
        this.taskExecutor.executeOnBackgroundThread(() -> {
            String workSpecId = id.toString();
            Logger.get().debug(TAG, String.format("Updating progress for %s (%s)", id, data));
            // beginTransaction sits outside the try, so the finally's endTransaction only runs
            // once a transaction has started.
            this.database.beginTransaction();
            try {
                WorkSpec workSpec = this.database.workSpecDao().getWorkSpec(workSpecId);
                if (workSpec == null) {
                    throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                if (workSpec.state == WorkInfo.State.RUNNING) {
                    this.database.workProgressDao().insert(new WorkProgress(workSpecId, data));
                } else {
                    Logger.get().warning(TAG, String.format("Ignoring setProgressAsync(...) for WorkSpec (%s) as the WorkSpec is not in the RUNNING state.", workSpecId));
                }
                // The future completes before the transaction is marked successful. A worker that
                // is not running also gets a successful future even though nothing was written.
                future.set(null);
                this.database.setTransactionSuccessful();
            } catch (Throwable throwable) {
                // A missing work spec or a failed insert ends up here. The transaction then ends
                // without being marked successful, so it is rolled back.
                Logger.get().error(TAG, "Error updating Worker progress", throwable);
                future.setException(throwable);
            } finally {
                this.database.endTransaction();
            }
        });
        return future;
    }
}
