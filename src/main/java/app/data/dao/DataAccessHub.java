/*
 * Plays three roles through four untyped fields, chosen by the constructor. It can be a Room
 * access object for assistant_details that runs insert and delete statements in transactions. It
 * can be a variable scope for script evaluation that chains to an outer scope. It can also be a
 * captured throwable holding its message, class name, trimmed stack frames and nested cause. Each
 * method casts the fields to the types its role needs, so calling it on an instance built for
 * another role throws ClassCastException.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import entity.AssistantDetails;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import crash.StackTraceTrimmingStrategy;

import measurement.ScriptBlock;
import measurement.ScriptBlockExit;
import measurement.ScriptEvaluator;
import measurement.ScriptValue;

public final class DataAccessHub {
    /**
     * The meaning of these four fields depends on which constructor ran.
     */
    public final Object parent;
    public final Object handler;
    public final Object entries;
    public final Object fixedEntries;

    /**
     * Any i other than 2 stores entity adapters in entries and fixedEntries, while 2 stores delete
     * statements instead, so delete and deleteAll run whichever statements this choice put there.
     */
    public DataAccessHub(RoomDatabase database, int i) {
        if (i != 2) {
            this.parent = database;
            this.handler = new AssistantDetailsInsertionAdapter(this, database, 7);
            this.entries = new AssistantDetailsMutationAdapter(database, 0);
            this.fixedEntries = new AssistantDetailsMutationAdapter(database, 1);
            return;
        }
        this.parent = database;
        this.handler = new AssistantDetailsInsertionAdapter(this, database, 4);
        this.entries = new AssistantDetailsDeleteStatement(database, 0);
        this.fixedEntries = new AssistantDetailsDeleteStatement(database, 1);
    }

    public final void delete(String str) {
        RoomDatabase database = (RoomDatabase) this.parent;
        // Room's guard that throws if blocking work is started inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement statement = (SharedSQLiteStatement) this.entries;
        SupportSQLiteStatement compiled = statement.acquire();
        if (str == null) {
            compiled.bindNull(1);
        } else {
            compiled.bindString(1, str);
        }
        database.beginTransaction();
        try {
            compiled.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statement.release(compiled);
        }
    }

    /**
     * Same acquire, transaction and release pattern as delete, but with nothing bound before
     * execution.
     */
    public final void deleteAll() {
        RoomDatabase db = (RoomDatabase) this.parent;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement mapping = (SharedSQLiteStatement) this.fixedEntries;
        SupportSQLiteStatement stmt = mapping.acquire();
        db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            mapping.release(stmt);
        }
    }

    /**
     * Same transaction pattern as delete, with the insertion adapter doing the binding and
     * execution.
     */
    public final void insert(AssistantDetails entity) {
        RoomDatabase db = (RoomDatabase) this.parent;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((EntityInsertionAdapter) this.handler).insert(entity);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The child shares this scope's evaluator and starts with empty maps, so names it declares
     * shadow outer ones.
     */
    public final DataAccessHub createChild() {
        return new DataAccessHub(this, (ScriptEvaluator) this.handler);
    }

    public final ScriptValue evaluate(ScriptValue node) {
        return ((ScriptEvaluator) this.handler).evaluate(this, node);
    }

    /**
     * Stops at the first ScriptBlockExit result and returns it. An empty block returns
     * ScriptValue.UNDEFINED.
     */
    public final ScriptValue evaluateAll(ScriptBlock block) {
        ScriptValue ret = ScriptValue.UNDEFINED;
        Iterator it = block.indexes();
        while (it.hasNext()) {
            // ret keeps the latest statement's result, so a block with no exit yields the value of
            // its last statement.
            int index = (Integer) it.next();
            ret = ((ScriptEvaluator) this.handler).evaluate(this, block.statement(index));
            // An exit result is returned unchanged so the caller can propagate it further out.
            if (ret instanceof ScriptBlockExit) {
                break;
            }
        }
        return ret;
    }

    /**
     * Resolves from the innermost scope outward; for example, with x only in the parent, a child
     * lookup of x returns the parent's value, and a name absent from every scope throws
     * IllegalArgumentException at the root.
     */
    public final ScriptValue lookup(String key) {
        Map map = (Map) this.entries;
        if (map.containsKey(key)) {
            return (ScriptValue) map.get(key);
        }
        DataAccessHub outer = (DataAccessHub) this.parent;
        if (outer == null) {
            throw new IllegalArgumentException(String.format("%s is not defined", key));
        }
        return outer.lookup(key);
    }

    /**
     * Writes only to this scope, so it can shadow an outer name; keys in fixedEntries are ignored
     * silently, and a null value removes the local binding, exposing any outer one again.
     */
    public final void declare(String key, ScriptValue value) {
        if (((Map) this.fixedEntries).containsKey(key)) {
            return;
        }
        Map map = (Map) this.entries;
        if (value == null) {
            map.remove(key);
            return;
        }
        map.put(key, value);
    }

    /**
     * A name not held here but defined in some ancestor is updated where it lives: with x=1 in the
     * parent, a child assigning 2 to x changes the parent's x. A name defined nowhere is created
     * in this scope.
     */
    public final void assign(String key, ScriptValue value) {
        if (!((Map) this.entries).containsKey(key)) {
            DataAccessHub outer = (DataAccessHub) this.parent;
            if (outer != null && outer.isDefined(key)) {
                outer.assign(key, value);
                return;
            }
        }
        // Fixed keys in the scope that would take the write are left unchanged without error.
        if (((Map) this.fixedEntries).containsKey(key)) {
            return;
        }
        Map map = (Map) this.entries;
        if (value == null) {
            map.remove(key);
        } else {
            map.put(key, value);
        }
    }

    /**
     * Checks this scope first, then each outer scope in turn, returning false only after the
     * outermost scope.
     */
    public final boolean isDefined(String name) {
        if (((Map) this.entries).containsKey(name)) {
            return true;
        }
        DataAccessHub outer = (DataAccessHub) this.parent;
        if (outer != null) {
            return outer.isDefined(name);
        } else {
            return false;
        }
    }

    public DataAccessHub(DataAccessHub dataAccessHub, ScriptEvaluator evaluator) {
        this.entries = new HashMap<>();
        this.fixedEntries = new HashMap<>();
        this.parent = dataAccessHub;
        this.handler = evaluator;
    }

    /**
     * Each cause is wrapped by recursion into fixedEntries, giving a linked chain that ends with
     * null at the innermost cause.
     */
    public DataAccessHub(Throwable throwable, StackTraceTrimmingStrategy trimmingStrategy) {
        this.parent = throwable.getLocalizedMessage();
        this.handler = throwable.getClass().getName();
        this.entries = trimmingStrategy.getTrimmedStackTrace(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        this.fixedEntries = cause != null ? new DataAccessHub(cause, trimmingStrategy) : null;
    }
}
