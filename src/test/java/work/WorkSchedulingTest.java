/*
 * Tests WorkTimer, WorkForegroundUpdater and WorkProgressUpdater against an in-memory work
 * database under Robolectric. Each test inserts work specs in a chosen state with workIn and,
 * where needed, wraps them with worker(). The task executor and the database queries run on the
 * calling thread, so results are ready when checked. The fake ForegroundProcessor records which
 * ids were moved to the foreground. failure() unwraps the exception a future failed with, so the
 * tests can assert on it.
 */
package work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

@RunWith(RobolectricTestRunner.class)
public class WorkSchedulingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Runnable::run runs each task inline on the calling thread.
     */
    private final WorkManagerTaskExecutor executor = new WorkManagerTaskExecutor(Runnable::run);
    /**
     * Filled by startForeground and checked in the foreground test.
     */
    private final List<String> started = new ArrayList<>();
    private final ForegroundProcessor processor = new ForegroundProcessor() {
        @Override
        public void startForeground(String workSpecId, ForegroundInfo foregroundInfo) {
            started.add(workSpecId);
        }

        @Override
        public void stopForeground(String workSpecId) {
        }
    };
    private WorkDatabase db;

    @Before
    public void openDatabase() {
        // The true flag asks for the in-memory test database, so each test starts with no work
        // specs.
        db = WorkDatabase.create(app, Runnable::run, true);
    }

    @After
    public void closeDatabase() {
        db.close();
    }

    /**
     * Gives each spec a fresh random id and returns it, so callers can pass either the UUID or its
     * string form.
     */
    private UUID workIn(WorkInfo.State state) {
        UUID id = UUID.randomUUID();
        WorkSpec spec = new WorkSpec(id.toString(), "work.SomeWorker");
        spec.state = state;
        db.workSpecDao().insertWorkSpec(spec);
        return id;
    }

    private WorkerWrapper worker(String id) {
        return new WorkerWrapper.Builder(app, new Configuration.Builder().build(), executor, processor, db, id).build();
    }

    /**
     * Blocks until the future completes and returns null on success or the cause on failure;
     * InterruptedException is passed on to the caller.
     */
    private static Throwable failure(ListenableFuture<?> future) throws InterruptedException {
        try {
            future.get();
            return null;
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    @Test
    public void timerInterruptsOnlyWorkersStillRegisteredWhenTimeIsUp() throws Exception {
        WorkTimer timer = new WorkTimer();
        String running = workIn(WorkInfo.State.RUNNING).toString();
        String stopped = workIn(WorkInfo.State.RUNNING).toString();
        WorkerWrapper runningWorker = worker(running);
        WorkerWrapper stoppedWorker = worker(stopped);

        timer.startTimer(running, new worker.WorkerWrapper(runningWorker));
        timer.startTimer(stopped, new worker.WorkerWrapper(stoppedWorker));
        // Captured before stopTimer, which drops it from timerRunnables, so the first start's
        // expiry can still be run later.
        Runnable firstExpiry = (Runnable) timer.timerRunnables.get(stopped);
        timer.stopTimer(stopped);
        assertFalse(timer.listeners.containsKey(stopped));
        // Started again: its time counts from now, not from the first start.
        timer.startTimer(stopped, new worker.WorkerWrapper(stoppedWorker));

        // The expiries the executor would run 10 minutes from the first starts.
        ((Runnable) timer.timerRunnables.get(running)).run();
        // This stale expiry must leave stoppedWorker alone, because a newer timer for the same id
        // has since been registered.
        firstExpiry.run();

        assertTrue(runningWorker.getFuture().isDone());
        assertTrue(runningWorker.getFuture().get());
        assertFalse(stoppedWorker.getFuture().isDone());
        // After the running worker's expiry only the restarted timer stays registered, and it has
        // not fired yet.
        assertEquals(java.util.Set.of(stopped), timer.timerRunnables.keySet());
        // Stops the timer's own executor so that its scheduled expiries do not run after the test.
        timer.executor.shutdownNow();
    }

    @Test
    public void foregroundStartsForARunningWorkerAndFailsForAFinishedOne() throws Exception {
        UUID running = workIn(WorkInfo.State.RUNNING);
        UUID finished = workIn(WorkInfo.State.SUCCEEDED);
        WorkForegroundUpdater updater = new WorkForegroundUpdater(db, processor, executor);
        // The notification id 7 is checked later against the extra in the service intent.
        ForegroundInfo info = new ForegroundInfo(7, new Notification());

        // Success is a future completed with null.
        assertNull(updater.setForegroundAsync(app, running, info).get());
        assertEquals(List.of(running.toString()), started);
        // Moving work to the foreground also starts a service, whose intent carries the work spec
        // id and the notification id as extras.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(running.toString(), intent.getStringExtra("KEY_WORKSPEC_ID"));
        assertEquals(7, intent.getIntExtra("KEY_NOTIFICATION_ID", 0));

        // Both a finished spec and an id absent from the database fail with IllegalStateException.
        assertTrue(failure(updater.setForegroundAsync(app, finished, info)) instanceof IllegalStateException);
        assertTrue(failure(updater.setForegroundAsync(app, UUID.randomUUID(), info)) instanceof IllegalStateException);
        // Neither failure reaches the processor or starts a service.
        assertEquals(1, started.size());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void progressIsStoredOnlyForRunningWorkers() throws Exception {
        UUID running = workIn(WorkInfo.State.RUNNING);
        UUID enqueued = workIn(WorkInfo.State.ENQUEUED);
        WorkProgressUpdater updater = new WorkProgressUpdater(db, executor);
        Data half = new Data.Builder().putInt("percent", 50).build();

        assertNull(updater.updateProgress(app, running, half).get());
        assertEquals(half, db.workProgressDao().getProgressForWorkSpecId(running.toString()));

        // An enqueued worker's update succeeds but stores nothing.
        assertNull(updater.updateProgress(app, enqueued, half).get());
        assertNull(db.workProgressDao().getProgressForWorkSpecId(enqueued.toString()));

        // Only an id missing from the database makes the update fail.
        assertTrue(failure(updater.updateProgress(app, UUID.randomUUID(), half)) instanceof IllegalStateException);
    }
}
