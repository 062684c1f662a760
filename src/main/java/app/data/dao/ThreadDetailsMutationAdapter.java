/*
 * Supplies the SQL and value binding for either a delete by id or a full update of a
 * thread_details row, picked by the variant passed at construction: 0 deletes and any other value
 * updates. Room calls bind per entity, which casts it to ThreadDetails and fills placeholders in
 * the order of the chosen query.
 */
package app.data.dao;

import com.database.AppDB;

import androidx.room.EntityDeletionOrUpdateAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

import entity.ThreadDetails;

public final class ThreadDetailsMutationAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Fixed for the adapter's life, so createQuery and bindValues always choose matching branches.
     */
    public final int variant;

    public ThreadDetailsMutationAdapter(AppDB db, int mode) {
        super(db);
        this.variant = mode;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `thread_details` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `thread_details` SET `id` = ?,`thread_id` = ?,`assistant_id` = ?,`template_id` = ?,`message` = ?,`created_at` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        bindValues(stmt, (ThreadDetails) value);
    }

    /**
     * Bound indexes must match the placeholder order from createQuery(); changing columns in one without the
     * other misbinds values.
     */
    public final void bindValues(SupportSQLiteStatement stmt, ThreadDetails entity) {
        switch (this.variant) {
            case 0:
                // A null id binds NULL, which id = ? never matches, so the delete removes nothing.
                if (entity.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.id);
                }
                break;
            default:
                if (entity.id == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, entity.id);
                }
                if (entity.threadId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.threadId);
                }
                if (entity.assistantId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.assistantId);
                }
                // templateId and createdAt are bound as longs with no null check, unlike the other
                // columns.
                stmt.bindLong(4, entity.templateId);
                if (entity.message == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.message);
                }
                stmt.bindLong(6, entity.createdAt);
                // Index 7 is the WHERE id and is taken from the same field as index 1, so the
                // update locates the row by its current id and leaves the id unchanged.
                if (entity.id == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, entity.id);
                }
                break;
        }
    }
}
