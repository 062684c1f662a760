/*
 * Checks the assistant-details part of the user DAO against a newly opened database: a row is
 * inserted, read back with raw SQL, then deleted by id. DAO calls run on a single background
 * thread, while the raw reads use the open helper directly on the test thread. Before each test
 * the DatabaseProvider singleton is cleared and the database reopened; afterwards it is closed.
 */
package com.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.dao.DataAccessHub;

import entity.AssistantDetails;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.DatabaseProvider;

/**
 * The user DAO of AppDB on a fresh database: assistant details.
 */
@RunWith(RobolectricTestRunner.class)
public class DataAccessTest {
    /**
     * One thread, so DAO calls run in the order they are submitted; it is shut down in close.
     */
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private AppDB db;

    @Before
    public void openFreshDatabase() {
        // Clearing the singleton makes getInstance hand out a new database, not the one the
        // previous test already closed.
        DatabaseProvider.instance = null;
        db = DatabaseProvider.getInstance(RuntimeEnvironment.getApplication()).database;
    }

    @After
    public void close() {
        db.close();
        DatabaseProvider.instance = null;
        background.shutdownNow();
    }

    /** Room refuses queries on the main thread, as the app's tasks run them in the background. */
    private <T> T inBackground(Callable<T> work) throws Exception {
        // get blocks until the work finishes and rethrows any failure wrapped in
        // ExecutionException, so a DAO error fails the test.
        return background.submit(work).get();
    }

    private String readString(String sql, Object... args) {
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getReadableDatabase();
        try (Cursor cursor = sqlite.query(sql, args)) {
            // Returns the first column of the first row, or null when the query matches no rows.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void assistantDetailsAreInsertedAndDeletedThroughTheUserDao() throws Exception {
        DataAccessHub hub = db.userDao();
        AssistantDetails item = new AssistantDetails();
        item.assistantId = "asst_1";
        item.name = "Novelist";
        item.instruction = "Write chapters";
        item.model = "m1";
        item.createdAt = 1700L;
        inBackground(() -> { hub.insert(item); return null; });
        // The id is read back from the table. If the insert stored no row, the read gives null and
        // Long.valueOf throws, failing the test right here.
        item.id = Long.valueOf(readString("SELECT id FROM assistant_details WHERE assistant_id=?", "asst_1"));
        assertEquals("Write chapters", readString("SELECT instruction FROM assistant_details WHERE id=?", item.id));

        // delete takes the id as a string, for example "1" for id 1.
        inBackground(() -> { hub.delete(String.valueOf(item.id)); return null; });
        // COUNT(*) is read as a string, so an emptied table gives "0".
        assertEquals("0", readString("SELECT COUNT(*) FROM assistant_details"));
    }
}
