/*
 * Provides the insert statement for the history table. bind copies a HistoryItem into the eight
 * placeholders in column order, binding NULL for each absent boxed or String field. Primitive
 * fields are always bound.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.HistoryItem;

/**
 * DAO returned by AppDB.emailHistoryDao(): the history rows, which the history task reads and
 * inserts through it.
 */
public final class EmailHistoryDao {
    public final RoomDatabase database;
    /**
     * The Room adapter that writes HistoryItem rows with the statement and bindings below.
     */
    public final EntityInsertionAdapter insertAdapter;

    public EmailHistoryDao(RoomDatabase db) {
        this.database = db;
        this.insertAdapter = new EntityInsertionAdapter<HistoryItem>(db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a row that breaks a constraint makes SQLite abort this statement
                // with an error instead of replacing the existing row.
                return "INSERT OR ABORT INTO `history` (`id`,`user_id`,`thread_id`,`type`,`subject`,`msg_result`,`created_date`,`created_time`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, HistoryItem item) {
                // Every nullable field follows the same pattern: bind NULL when absent, otherwise
                // bind the value at its column's index.
                if (item.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, item.id);
                }
                if (item.userId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, item.userId);
                }
                if (item.threadId == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, item.threadId);
                }
                // type is a primitive, so it is always bound as a number.
                statement.bindLong(4, item.type);
                if (item.subject == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, item.subject);
                }
                if (item.msgResult == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, item.msgResult);
                }
                // The date and the time are kept as two separate text columns.
                if (item.createdDate == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, item.createdDate);
                }
                if (item.createdTime == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, item.createdTime);
                }
            }
        };
    }
}
