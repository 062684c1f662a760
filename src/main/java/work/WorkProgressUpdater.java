package work;

import androidx.work.impl.WorkDatabase;

import taskexecutor.TaskExecutor;

import workmanager.Logger;
import workmanager.ProgressUpdater;

/**
 * Keeps the database and executor for progress updates. TAG is built once when the class loads.
 */
public final class WorkProgressUpdater implements ProgressUpdater {
    public final WorkDatabase database;
    public final TaskExecutor taskExecutor;
    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
        this.database = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
