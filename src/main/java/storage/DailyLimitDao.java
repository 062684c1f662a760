package storage;

import androidx.room.RoomDatabase;

/**
 * DAO returned by AppDB.dailyLimitDao(), over the daily_limit_detail table; no screen reads or
 * writes that table.
 */
public final class DailyLimitDao {
    /**
     * db is not stored; the class holds no queries.
     */
    public DailyLimitDao(RoomDatabase db) {
    }
}
