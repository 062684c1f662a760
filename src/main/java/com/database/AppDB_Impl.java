/*
 * Implements the Room database: it lists the tables the change tracker watches, builds the SQLite
 * open helper from the configuration with a schema callback, empties every table in one
 * transaction and hands out each data-access object lazily. onOpened is the entry point the schema
 * callback uses once a connection is open; it stores the connection and starts the tracker. All
 * six DAO accessors share one pattern: a volatile cached field, a lock-free read and a
 * synchronized create on this object, so each DAO is built at most once and the same instance is
 * returned afterwards.
 */
package com.database;

import android.content.Context;

import dao.AssistantDao;
import dao.EmailHistoryDao;
import dao.HistoryDao;
import dao.PlanDao;
import dao.ThreadDao;

import delegate.SchemaCallback;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import storage.DailyLimitDao;
import app.data.dao.DataAccessHub;

public final class AppDB_Impl extends AppDB {
    /**
     * Volatile so that the unlocked first read in an accessor sees a DAO fully built by another
     * thread under the lock.
     */
    public volatile ThreadDao threadDaoInstance;
    public volatile AssistantDao assistantDaoInstance;
    public volatile HistoryDao historyDaoInstance;
    public volatile EmailHistoryDao emailHistoryDaoInstance;
    public volatile DataAccessHub userDaoInstance;
    public volatile DailyLimitDao dailyLimitDaoInstance;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so both maps start empty.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        // The tracker watches these seven tables, the same seven that clearAllTables empties; a
        // table left out here would not notify observers when it changes.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "user_details", "plan_details", "daily_limit_detail", "email_history", "history", "assistant_details", "thread_details");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares the identity hash stored in the database file with these strings
        // when opening; a mismatch that no migration covers makes the open fail.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new SchemaCallback(this, 8, 1), "4ce15f06023a5455ce25643c871499b4", "458167004cfc0fed434a0269ad5984fd");
        Context context = configuration.context;
        // A context is required; with a null one no helper is built and the call throws.
        if (context != null) {
            // The two false flags keep the file out of the no-backup directory and do not allow
            // data loss during recovery.
            return configuration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelper, false, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /**
     * Called by the schema delegate when the database opens: keeps the connection and lets the
     * change tracker set up its table.
     */
    public final void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread, because the deletes below block until done.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // All seven deletes share one transaction; if any statement throws, endTransaction runs
        // without setTransactionSuccessful and every delete is rolled back.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `user_details`");
            db.execSQL("DELETE FROM `plan_details`");
            db.execSQL("DELETE FROM `daily_limit_detail`");
            db.execSQL("DELETE FROM `email_history`");
            db.execSQL("DELETE FROM `history`");
            db.execSQL("DELETE FROM `assistant_details`");
            db.execSQL("DELETE FROM `thread_details`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are declared, so the list is empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Maps each DAO class to the type converters it needs; every list is empty, so none has to
        // be supplied when the database is built.
        HashMap hashMap = new HashMap();
        hashMap.put(ThreadDao.class, Collections.emptyList());
        hashMap.put(AssistantDao.class, Collections.emptyList());
        hashMap.put(HistoryDao.class, Collections.emptyList());
        hashMap.put(PlanDao.class, Collections.emptyList());
        hashMap.put(EmailHistoryDao.class, Collections.emptyList());
        hashMap.put(DataAccessHub.class, Collections.emptyList());
        hashMap.put(DailyLimitDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final DataAccessHub userDao() {
        DataAccessHub dataAccessHub;
        // Double-checked locking: once the DAO exists this check returns it without taking the
        // lock.
        if (this.userDaoInstance != null) {
            return this.userDaoInstance;
        }
        synchronized (this) {
            // Checked again under the lock so that two threads that both saw null build only one
            // DAO.
            if (this.userDaoInstance == null) {
                this.userDaoInstance = new DataAccessHub(this, 0);
            }
            dataAccessHub = this.userDaoInstance;
        }
        return dataAccessHub;
    }

    @Override
    public final HistoryDao historyDao() {
        HistoryDao historyDao;
        if (this.historyDaoInstance != null) {
            return this.historyDaoInstance;
        }
        // The lock is this database object, shared by all six accessors, so building one DAO
        // briefly holds up building another.
        synchronized (this) {
            if (this.historyDaoInstance == null) {
                this.historyDaoInstance = new HistoryDao(this);
            }
            historyDao = this.historyDaoInstance;
        }
        return historyDao;
    }

    @Override
    public final EmailHistoryDao emailHistoryDao() {
        EmailHistoryDao emailHistoryDao;
        if (this.emailHistoryDaoInstance != null) {
            return this.emailHistoryDaoInstance;
        }
        synchronized (this) {
            if (this.emailHistoryDaoInstance == null) {
                this.emailHistoryDaoInstance = new EmailHistoryDao(this);
            }
            emailHistoryDao = this.emailHistoryDaoInstance;
        }
        return emailHistoryDao;
    }

    @Override
    public final AssistantDao assistantDao() {
        AssistantDao assistantDao;
        if (this.assistantDaoInstance != null) {
            return this.assistantDaoInstance;
        }
        synchronized (this) {
            if (this.assistantDaoInstance == null) {
                this.assistantDaoInstance = new AssistantDao(this);
            }
            assistantDao = this.assistantDaoInstance;
        }
        return assistantDao;
    }

    @Override
    public final DailyLimitDao dailyLimitDao() {
        DailyLimitDao dailyLimitDao;
        if (this.dailyLimitDaoInstance != null) {
            return this.dailyLimitDaoInstance;
        }
        synchronized (this) {
            if (this.dailyLimitDaoInstance == null) {
                this.dailyLimitDaoInstance = new DailyLimitDao(this);
            }
            dailyLimitDao = this.dailyLimitDaoInstance;
        }
        return dailyLimitDao;
    }

    @Override
    public final ThreadDao threadDao() {
        ThreadDao threadDao;
        if (this.threadDaoInstance != null) {
            return this.threadDaoInstance;
        }
        synchronized (this) {
            if (this.threadDaoInstance == null) {
                this.threadDaoInstance = new ThreadDao(this);
            }
            threadDao = this.threadDaoInstance;
        }
        return threadDao;
    }
}
