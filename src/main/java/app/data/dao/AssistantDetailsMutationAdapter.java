package app.data.dao;

import e1.f0;
import e1.h_2;

import entity.AssistantDetails;

import i1.g_2;

/**
 * Variant 0 deletes a row by id; any other value updates every column of the row with a matching
 * id.
 */
public final class AssistantDetailsMutationAdapter extends h_2 {
    public final int variant;

    public AssistantDetailsMutationAdapter(f0 database, int mode) {
        super(database);
        this.variant = mode;
    }

    /**
     * The placeholder order in these statements must match the indexes bound in bindValues.
     */
    @Override
    public final String b() {
        if (this.variant != 0) {
            return "UPDATE OR ABORT `assistant_details` SET `id` = ?,`assistant_id` = ?,`name` = ?,`instruction` = ?,`model` = ?,`description` = ?,`created_at` = ? WHERE `id` = ?";
        }
        return "DELETE FROM `assistant_details` WHERE `id` = ?";
    }

    @Override
    public final void d(g_2 statement, Object value) {
        bindValues(statement, (AssistantDetails) value);
    }

    /**
     * The bound indexes follow the placeholder order in the SQL from b().
     */
    public final void bindValues(g_2 statement, AssistantDetails item) {
        switch (this.variant) {
            case 0: {
                Long id = item.id;
                if (id == null) {
                    // A null id binds NULL, which matches no row because NULL is never equal to
                    // anything.
                    statement.z(1);
                    return;
                } else {
                    statement.P(1, id);
                    return;
                }
            }
            default: {
                Long id = item.id;
                if (id == null) {
                    statement.z(1);
                } else {
                    statement.P(1, id);
                }
                String assistantId = item.assistantId;
                if (assistantId == null) {
                    statement.z(2);
                } else {
                    statement.o(2, assistantId);
                }
                String name = item.name;
                if (name == null) {
                    statement.z(3);
                } else {
                    statement.o(3, name);
                }
                String instruction = item.instruction;
                if (instruction == null) {
                    statement.z(4);
                } else {
                    statement.o(4, instruction);
                }
                String model = item.model;
                if (model == null) {
                    statement.z(5);
                } else {
                    statement.o(5, model);
                }
                String desc = item.description;
                if (desc == null) {
                    statement.z(6);
                } else {
                    statement.o(6, desc);
                }
                // createdAt is a primitive and is always bound, with no null branch.
                statement.P(7, item.createdAt);
                // Index 8 is the WHERE id, bound again after all SET columns. With a null id the
                // update touches no row.
                Long whereId = item.id;
                if (whereId == null) {
                    statement.z(8);
                } else {
                    statement.P(8, whereId);
                }
                return;
            }
        }
    }
}
