/*
 * Updates one plan row's active flag and status in plan_details on a background thread. It first
 * checks with an EXISTS query that a row with planId is present, and skips the update if it is
 * not. The number of rows changed, or 0 when the row is missing, is written to the presenter's
 * rowCount. The database is reached through the presenter's activity, which must be set before
 * execute.
 */
package app.registration;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;

import com.database.AppDB;

import dao.AssistantDao;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import storage.DatabaseProvider;

public final class PlanDetailsTask extends AsyncTask<Void, Void, Void> {

    public final RegistrationPresenter presenter;
    public final boolean active;
    public final int status;
    public final long planId;

    public PlanDetailsTask(
            RegistrationPresenter presenter,
            boolean active,
            int status,
            long planId
    ) {
        this.presenter = presenter;
        this.active = active;
        this.status = status;
        this.planId = planId;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public Void doInBackground(Void... voids) {
        Activity activity = presenter.activity;

        /*
         * Check whether the plan row exists
         */
        AssistantDao planDao = ((AppDB) DatabaseProvider.getInstance(activity).database)
                .assistantDao();
        // The EXISTS query yields a single row holding 1 or 0, and its one placeholder takes
        // planId.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM plan_details WHERE id=?)", 1);
        query.bindLong(1, planId);
        ((RoomDatabase) planDao.database).assertNotSuspendingTransaction();
        Cursor cursor = ((RoomDatabase) planDao.database).query(query);
        boolean exists;
        try {
            // moveToFirst guards against an empty cursor, which counts as no row.
            exists = cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when reading fails.
            cursor.close();
            query.release();
        }

        /*
         * Update the plan status, 0 rows when the plan is missing
         */
        long count;
        if (exists){
            AssistantDao updateDao = ((AppDB) DatabaseProvider.getInstance(activity).database)
                    .assistantDao();
            ((RoomDatabase) updateDao.database).assertNotSuspendingTransaction();
            // The shared statement must go back to the DAO in the finally block, whatever the
            // outcome.
            SupportSQLiteStatement statement = ((SharedSQLiteStatement) updateDao.updatePlanStatement).acquire();
            // Placeholders are bound by position: active as 1 or 0, then status, then planId, so
            // this order must match the statement's SQL.
            statement.bindLong(1, active ? 1L : 0L);
            statement.bindLong(2, status);
            statement.bindLong(3, planId);
            ((RoomDatabase) updateDao.database).beginTransaction();
            int updated;
            try {
                // The transaction is marked successful only if this returns; otherwise
                // endTransaction rolls it back.
                updated = statement.executeUpdateDelete();
                ((RoomDatabase) updateDao.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) updateDao.database).endTransaction();
                ((SharedSQLiteStatement) updateDao.updatePlanStatement).release(statement);
            }
            count = updated;
        } else {
            count = 0L;
        }
        // For example, an existing row that is updated gives 1, and a missing planId gives 0.
        presenter.rowCount = count;

        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        long count = presenter.rowCount;
    }
}
