package com.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.data.dao.DataAccessHub;

import dao.ThreadDao;

import entity.AssistantDetails;
import entity.ThreadDetails;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.DailyLimitDao;
import storage.DatabaseProvider;

/**
 * The DAOs of AppDB on a fresh database: assistant and thread details, daily limits.
 */
@RunWith(RobolectricTestRunner.class)
public class DataAccessTest {
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private AppDB db;

    @Before
    public void openFreshDatabase() {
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
        return background.submit(work).get();
    }

    private String readString(String sql, Object... args) {
        SupportSQLiteDatabase sqlite = db.getOpenHelper().getReadableDatabase();
        try (Cursor cursor = sqlite.query(sql, args)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void assistantDetailsAreInsertedUpdatedAndDeletedThroughTheUserDao() throws Exception {
        DataAccessHub hub = db.userDao();
        AssistantDetails item = new AssistantDetails();
        item.assistantId = "asst_1";
        item.name = "Novelist";
        item.instruction = "Write chapters";
        item.model = "m1";
        item.createdAt = 1700L;
        inBackground(() -> { hub.insert(item); return null; });
        item.id = Long.valueOf(readString("SELECT id FROM assistant_details WHERE assistant_id=?", "asst_1"));
        assertEquals("Write chapters", readString("SELECT instruction FROM assistant_details WHERE id=?", item.id));

        item.name = "Poet";
        item.description = "verses";
        inBackground(() -> { hub.update(item); return null; });
        assertEquals("Poet", readString("SELECT name FROM assistant_details WHERE id=?", item.id));
        assertEquals("verses", readString("SELECT description FROM assistant_details WHERE id=?", item.id));
        assertEquals("1700", readString("SELECT created_at FROM assistant_details WHERE id=?", item.id));

        inBackground(() -> { hub.delete(String.valueOf(item.id)); return null; });
        assertEquals("0", readString("SELECT COUNT(*) FROM assistant_details"));
    }

    @Test
    public void assistantUpdateWithoutIdTouchesNoRow() throws Exception {
        DataAccessHub hub = db.userDao();
        AssistantDetails stored = new AssistantDetails();
        stored.name = "Kept";
        inBackground(() -> { hub.insert(stored); return null; });
        AssistantDetails unsaved = new AssistantDetails();
        unsaved.name = "Lost";
        inBackground(() -> { hub.update(unsaved); return null; });
        assertEquals("Kept", readString("SELECT name FROM assistant_details"));
        assertEquals("1", readString("SELECT COUNT(*) FROM assistant_details"));
    }

    @Test
    public void threadDetailsAreInsertedUpdatedAndDeletedThroughTheThreadDao() throws Exception {
        ThreadDao threads = db.threadDao();
        ThreadDetails message = new ThreadDetails();
        message.threadId = "thread_9";
        message.assistantId = "asst_1";
        message.templateId = 4;
        message.message = "Once upon a time";
        message.createdAt = 42L;
        message.id = inBackground(() -> threads.insert(message));
        assertEquals("thread_9", readString("SELECT thread_id FROM thread_details WHERE id=?", message.id));
        assertEquals("4", readString("SELECT template_id FROM thread_details WHERE id=?", message.id));

        message.message = "The end";
        assertEquals(1, (int) inBackground(() -> threads.update(message)));
        assertEquals("The end", readString("SELECT message FROM thread_details WHERE id=?", message.id));

        assertEquals(1, (int) inBackground(() -> threads.delete(message)));
        assertEquals("0", readString("SELECT COUNT(*) FROM thread_details"));
        // The row is gone, so a second update or delete changes nothing.
        assertEquals(0, (int) inBackground(() -> threads.update(message)));
        assertEquals(0, (int) inBackground(() -> threads.delete(message)));
    }

    @Test
    public void dailyLimitKeepsTheNewestCountOfEachDate() throws Exception {
        DailyLimitDao limits = db.dailyLimitDao();
        inBackground(() -> limits.insert("01-Mar-2025", 3));
        inBackground(() -> limits.insert("01-Mar-2025", 5));
        inBackground(() -> limits.insert("02-Mar-2025", 1));
        assertEquals(5, (int) inBackground(() -> limits.getCount("01-Mar-2025")));
        assertEquals(1, (int) inBackground(() -> limits.getCount("02-Mar-2025")));
        assertEquals(0, (int) inBackground(() -> limits.getCount("03-Mar-2025")));
    }

    @Test
    public void openedDatabaseHasEveryWatchedTable() {
        for (String table : new String[] {"user_details", "plan_details", "daily_limit_detail", "email_history", "history", "assistant_details", "thread_details"}) {
            assertEquals(table, readString("SELECT name FROM sqlite_master WHERE type='table' AND name=?", table));
        }
        // The schema delegate hands the opened connection to the database.
        assertTrue(db.isOpen());
    }
}
