package app.registration;

import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;

import com.database.AppDB;

import dao.PlanDetailsDao;
import e1.f0;
import e1.j0_2;
import e1.l0_2;
import storage.DatabaseProvider;

/**
 * Background task that sets the active flag and status of one plan row, storing the affected row
 * count on the presenter for later reads.
 */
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
        PlanDetailsDao planDao = ((AppDB) DatabaseProvider.getInstance(activity).database)
                .assistantDao();
        // The single placeholder is bound to planId; the EXISTS result is read as 0 or 1 from the
        // first column.
        j0_2 query = j0_2.g0(1, "SELECT EXISTS(SELECT * FROM plan_details WHERE id=?)");
        query.P(1, planId);
        ((f0) planDao.database).b();
        Cursor cursor = ((f0) planDao.database).k(query);
        boolean exists;
        try {
            // An empty cursor counts as missing, so a failed query never reports the row as
            // present.
            exists = cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            // Released after the cursor closes so the bound query is not reused while still being
            // read.
            query.h0();
        }

        /*
         * Update the plan status, 0 rows when the plan is missing
         */
        long count;
        // Skipping the update when the row is missing leaves count at 0 without opening a
        // transaction.
        if (exists){
            PlanDetailsDao updateDao = ((AppDB) DatabaseProvider.getInstance(activity).database)
                    .assistantDao();
            ((f0) updateDao.database).b();
            i1.g_2 statement = ((l0_2) updateDao.updatePlanStatement).a();
            // Binding order follows the statement's placeholders: active as 1 or 0, then status,
            // then the plan id.
            statement.P(1, active ? 1L : 0L);
            statement.P(2, status);
            statement.P(3, planId);
            ((f0) updateDao.database).c();
            int updated;
            try {
                // The transaction is marked successful only after the update returns; on an
                // exception it ends without that mark and the statement is still handed back.
                updated = statement.u();
                ((f0) updateDao.database).l();
            } finally {
                ((f0) updateDao.database).i();
                ((l0_2) updateDao.updatePlanStatement).c(statement);
            }
            count = updated;
        } else {
            count = 0L;
        }
        // Written on the background thread; onPostExecute reads it after this method returns.
        presenter.rowCount = count;

        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        long count = presenter.rowCount;
    }
}
