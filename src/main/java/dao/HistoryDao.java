package dao;

import androidx.room.RoomDatabase;

/**
 * DAO returned by AppDB.historyDao(), over the email_history table; no screen reads that table.
 */
public final class HistoryDao {
    /**
     * The database argument is not kept, and no queries are defined.
     */
    public HistoryDao(RoomDatabase db) {
    }
}
