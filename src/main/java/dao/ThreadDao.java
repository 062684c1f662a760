/*
 * Holds three statements over one Room database: an insert for user_details, an update of the
 * ready flag by device_id, and an insert for thread_details. Each insert adapter's bind copies an
 * entity into its placeholders in column order, binding NULL for absent nullable fields. Only the
 * thread insert has a method of its own here, and it runs inside a transaction.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.database.AppDB;

import entity.ThreadDetails;

import model.UserInfo;

/**
 * DAO returned by AppDB.threadDao(): the device's user_details row, which the registration tasks
 * read through it, and the thread_details rows.
 */
public final class ThreadDao {
    public final RoomDatabase database;
    /**
     * Writes UserInfo rows into user_details.
     */
    public final EntityInsertionAdapter userInsertAdapter;
    /**
     * A single reusable statement that sets ready for the rows with a given device_id.
     */
    public final SharedSQLiteStatement updateDeviceStatement;
    public final EntityInsertionAdapter threadInsertAdapter;

    public ThreadDao(AppDB db) {
        this.database = db;
        this.userInsertAdapter = new EntityInsertionAdapter<UserInfo>(db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a conflicting row fail with an error rather than overwrite an
                // existing one.
                return "INSERT OR ABORT INTO `user_details` (`id`,`device_id`,`app_version`,`ready`,`is_premium`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserInfo user) {
                if (user.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, user.id);
                }
                if (user.deviceId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, user.deviceId);
                }
                if (user.appVersion == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, user.appVersion);
                }
                // The booleans are stored as 1 or 0, since SQLite has no boolean type.
                statement.bindLong(4, user.ready ? 1 : 0);
                statement.bindLong(5, user.isPremium ? 1 : 0);
            }
        };
        this.updateDeviceStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Updates every row that has the given device_id.
                return "UPDATE user_details SET ready=? WHERE device_id=?";
            }
        };
        this.threadInsertAdapter = new EntityInsertionAdapter<ThreadDetails>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `thread_details` (`id`,`thread_id`,`assistant_id`,`template_id`,`message`,`created_at`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ThreadDetails entity) {
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.id);
                }
                if (entity.threadId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.threadId);
                }
                if (entity.assistantId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.assistantId);
                }
                // templateId and createdAt are primitives and are always bound.
                statement.bindLong(4, entity.templateId);
                if (entity.message == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.message);
                }
                statement.bindLong(6, entity.createdAt);
            }
        };
    }

    /**
     * Returns the id of the new thread_details row.
     */
    public final long insert(ThreadDetails entity) {
        // Room throws here when called inside a suspending transaction on this thread.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the new row's rowid. An OR ABORT conflict throws instead of returning.
            long id = threadInsertAdapter.insertAndReturnId(entity);
            // Marking success before endTransaction commits the insert. If an exception skips this
            // line, endTransaction rolls the insert back.
            database.setTransactionSuccessful();
            return id;
        } finally {
            // Runs on every path, so the transaction is always closed, whether committed or rolled
            // back.
            database.endTransaction();
        }
    }
}
