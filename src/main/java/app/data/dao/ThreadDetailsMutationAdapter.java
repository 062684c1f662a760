package app.data.dao;

import com.database.AppDB;

import e1.h_2;

import entity.ThreadDetails;

import i1.g_2;

/**
 * Variant 0 deletes by id; any other value runs the full-row update, mirroring
 * AssistantDetailsMutationAdapter.
 */
public final class ThreadDetailsMutationAdapter extends h_2 {
    public final int variant;

    public ThreadDetailsMutationAdapter(AppDB db, int mode) {
        super(db);
        this.variant = mode;
    }

    @Override
    public final String b() {
        switch (this.variant) {
            case 0:
                return "DELETE FROM `thread_details` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `thread_details` SET `id` = ?,`thread_id` = ?,`assistant_id` = ?,`template_id` = ?,`message` = ?,`created_at` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void d(g_2 stmt, Object value) {
        bindValues(stmt, (ThreadDetails) value);
    }

    /**
     * Bound indexes must match the placeholder order from b(); changing columns in one without the
     * other misbinds values.
     */
    public final void bindValues(g_2 stmt, ThreadDetails entity) {
        switch (this.variant) {
            case 0:
                if (entity.id == null) {
                    stmt.z(1);
                } else {
                    stmt.P(1, entity.id);
                }
                break;
            default:
                if (entity.id == null) {
                    stmt.z(1);
                } else {
                    stmt.P(1, entity.id);
                }
                if (entity.threadId == null) {
                    stmt.z(2);
                } else {
                    stmt.o(2, entity.threadId);
                }
                if (entity.assistantId == null) {
                    stmt.z(3);
                } else {
                    stmt.o(3, entity.assistantId);
                }
                // templateId and createdAt are primitives and are always bound, never NULL.
                stmt.P(4, entity.templateId);
                if (entity.message == null) {
                    stmt.z(5);
                } else {
                    stmt.o(5, entity.message);
                }
                stmt.P(6, entity.createdAt);
                // Index 7 repeats id for the WHERE clause. A null id binds NULL and no row is
                // updated.
                if (entity.id == null) {
                    stmt.z(7);
                } else {
                    stmt.P(7, entity.id);
                }
                break;
        }
    }
}
