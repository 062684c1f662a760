package dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * DAO returned by AppDB.assistantDao(): the plan_details rows, which the plan tasks read through
 * it.
 */
public final class AssistantDao implements PlanDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement updatePlanStatement;

    public AssistantDao(RoomDatabase db) {
        this.database = db;
        this.updatePlanStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Binds in order is_active, status, then id. The one compiled statement is reused
                // across calls.
                return "UPDATE plan_details SET is_active=?, status=? WHERE id=?";
            }
        };
    }
}
