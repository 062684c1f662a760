/*
 * Binds an AssistantDetails entity onto the seven placeholders of an insert into
 * assistant_details, following the column order of createQuery. Room compiles that query once and
 * calls bind for each row it inserts.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.AssistantDetails;

/**
 * Insert adapter of the DataAccessHub that builds it; each of its roles inserts assistant_details
 * rows. A null id lets SQLite pick the next one.
 */
public final class AssistantDetailsInsertionAdapter extends EntityInsertionAdapter {
    /**
     * The dao and variant are accepted but not stored, so every instance behaves the same.
     */
    public AssistantDetailsInsertionAdapter(DataAccessHub dao, RoomDatabase database, int variant) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a row that breaks a constraint, such as a duplicate id, fail the
        // statement instead of replacing the existing row.
        return "INSERT OR ABORT INTO `assistant_details` (`id`,`assistant_id`,`name`,`instruction`,`model`,`description`,`created_at`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Anything other than an AssistantDetails throws ClassCastException here.
        AssistantDetails item = (AssistantDetails) value;
        // Each nullable field gets bindNull, because bindLong and bindString take no null.
        if (item.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, item.id);
        }
        if (item.assistantId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, item.assistantId);
        }
        if (item.name == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, item.name);
        }
        if (item.instruction == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, item.instruction);
        }
        if (item.model == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, item.model);
        }
        if (item.description == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, item.description);
        }
        // created_at is bound directly as a long, with no null branch.
        statement.bindLong(7, item.createdAt);
    }
}
