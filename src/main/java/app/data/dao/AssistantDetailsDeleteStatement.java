package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Delete statements of the DataAccessHub built in mode 2: variant 0 deletes the rows of one
 * assistant id, any other value deletes every row.
 */
public final class AssistantDetailsDeleteStatement extends SharedSQLiteStatement {
    public final int variant;

    public AssistantDetailsDeleteStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        // Variant 0 has one placeholder, which must be bound to the assistant id. Other variants
        // take no arguments.
        if (this.variant == 0) {
            return "DELETE FROM assistant_details WHERE assistant_id = ?";
        }
        return "DELETE FROM assistant_details";
    }
}
