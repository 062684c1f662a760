package storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The daily_limit_detail rows: how many messages were used on each date.
 */
public final class DailyLimitDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement insertStatement;

    public DailyLimitDao(RoomDatabase db) {
        this.database = db;
        this.insertStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "INSERT INTO daily_limit_detail (date, count) VALUES (?, ?)";
            }
        };
    }

    public final long insert(String date, int count) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = insertStatement.acquire();
        if (date == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, date);
        }
        statement.bindLong(2, count);
        database.beginTransaction();
        try {
            long id = statement.executeInsert();
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
            insertStatement.release(statement);
        }
    }

    /**
     * The count stored for the date, or 0 when the date has no row; the newest row wins.
     */
    public final int getCount(String date) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count FROM daily_limit_detail WHERE date=? ORDER BY id DESC LIMIT 1", 1);
        if (date == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, date);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
