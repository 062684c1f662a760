package work;

import androidx.work.impl.WorkDatabase;

import dao.WorkSpecDao;

import foreground.ForegroundProcessor;

import taskexecutor.TaskExecutor;

import workmanager.ForegroundUpdater;
import workmanager.Logger;

/**
 * Holds what TaskRunnable kind 0 needs: the DAO to check a worker's state and the processor to
 * start foreground.
 */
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
        // The DAO is fetched once here and reused for every update.
        this.workSpecDao = workDatabase.s();
    }
}
