/*
 * Builds the SQL and binds the values for one of two row changes on the assistant_details table,
 * picked by the variant passed at construction: 0 gives a delete by id, and any other value gives
 * a full update of every column. Room calls createQuery to compile the statement and then bind for
 * each entity. bind casts the entity and hands it to bindValues, so the placeholder indexes line
 * up with whichever SQL was chosen.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import entity.AssistantDetails;

public final class AssistantDetailsMutationAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Fixed at construction, so createQuery and bindValues always pick the same branch; for
     * example 0 yields the one-placeholder delete and 1 yields the eight-placeholder update.
     */
    public final int variant;

    public AssistantDetailsMutationAdapter(RoomDatabase database, int mode) {
        super(database);
        this.variant = mode;
    }

    @Override
    public final String createQuery() {
        if (this.variant != 0) {
            // OR ABORT makes SQLite abort this statement when a constraint fails, such as a new id
            // that already belongs to another row.
            return "UPDATE OR ABORT `assistant_details` SET `id` = ?,`assistant_id` = ?,`name` = ?,`instruction` = ?,`model` = ?,`description` = ?,`created_at` = ? WHERE `id` = ?";
        }
        return "DELETE FROM `assistant_details` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // The cast means any object that is not an AssistantDetails throws ClassCastException
        // here.
        bindValues(statement, (AssistantDetails) value);
    }

    /**
     * The bound indexes follow the placeholder order in the SQL from createQuery().
     */
    public final void bindValues(SupportSQLiteStatement statement, AssistantDetails item) {
        switch (this.variant) {
            case 0: {
                Long id = item.id;
                // A null id binds NULL, and id = NULL matches no row, so the delete changes
                // nothing.
                if (id == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindLong(1, id);
                    return;
                }
            }
            default: {
                Long id = item.id;
                if (id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, id);
                }
                String assistantId = item.assistantId;
                if (assistantId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, assistantId);
                }
                String name = item.name;
                if (name == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, name);
                }
                String instruction = item.instruction;
                if (instruction == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, instruction);
                }
                String model = item.model;
                if (model == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, model);
                }
                String desc = item.description;
                if (desc == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, desc);
                }
                // createdAt is bound without a null check, unlike the other fields.
                statement.bindLong(7, item.createdAt);
                // Index 8 is the WHERE id and is read from the same field as index 1, so the row
                // is found and rewritten by its current id; a null id matches no row.
                Long whereId = item.id;
                if (whereId == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, whereId);
                }
                return;
            }
        }
    }
}
