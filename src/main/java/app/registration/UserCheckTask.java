package app.registration;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.Settings;

import com.database.AppDB;

import account.Registrar;
import account.RegistrarTask;
import dao.UserDetailsDao;
import e1.f0;
import e1.j0_2;
import e1.l0_2;
import helper.ActivityHelper;
import model.UserInfo;
import storage.DatabaseProvider;

/**
 * Ensures a user_details row exists for this device: inserts one when missing, or refreshes the
 * ready flag when updateDevice is set, then starts a RegistrarTask.
 */
public final class UserCheckTask extends AsyncTask<Void, Void, Void> {

    public final Registrar presenter;
    public final boolean firstRun;
    public final boolean updateDevice;

    public UserCheckTask(
            Registrar presenter,
            boolean firstRun,
            boolean updateDevice
    ) {
        this.presenter = presenter;
        this.firstRun = firstRun;
        this.updateDevice = updateDevice;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        /*
         * New user details
         */
        UserInfo userInfo = new UserInfo();
        // A fresh UserInfo replaces any earlier one on every run, before the background work reads
        // it.
        presenter.userInfo = userInfo;

        /*
         * Device ID
         */
        Context context = (Activity) presenter.activity;
        // May be null; the query below binds SQL NULL in that case instead of a string.
        userInfo.deviceId = Settings.Secure.getString(
                context.getContentResolver(), "android_id");

        /*
         * App version, empty when the package is not found
         */
        String versionName;
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty version keeps the field non-null when the package lookup fails.
            versionName = "";
        }
        ((UserInfo) presenter.userInfo).appVersion = versionName;

        boolean firstRun = this.firstRun;
        ((UserInfo) presenter.userInfo).ready = true;
    }

    @Override
    public Void doInBackground(Void... voids) {
        Activity activity = (Activity) presenter.activity;

        presenter.helper = new ActivityHelper(activity);

        UserInfo userInfo = (UserInfo) presenter.userInfo;
        // DeviceID
        String deviceId = userInfo.deviceId;

        /*
         * Check whether the user row exists for this device
         */
        UserDetailsDao userDao = ((AppDB) DatabaseProvider.getInstance(activity).database)
                .threadDao();
        j0_2 query = j0_2.g0(1, "SELECT EXISTS(SELECT * FROM user_details WHERE device_id=?)");
        // A null device id is bound as NULL, and "device_id=NULL" matches no row, so such a user
        // is always inserted.
        if (deviceId == null) {
            query.z(1);
        } else {
            query.o(1, deviceId);
        }
        ((f0) userDao.database).b();
        Cursor cursor = ((f0) userDao.database).k(query);
        boolean exists;
        try {
            exists = cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            query.h0();
        }

        long count;
        if (exists) {
            // With updateDevice false an existing row is left untouched and count is 0.
            if (updateDevice) {
                String currentDeviceId = userInfo.deviceId;
                // Device ready?
                int ready = userInfo.ready ? 1 : 0;
                UserDetailsDao updateDao = ((AppDB) DatabaseProvider.getInstance(activity).database)
                        .threadDao();
                ((f0) updateDao.database).b();
                i1.g_2 statement = ((l0_2) updateDao.updateDeviceStatement).a();
                // Placeholder 1 is the ready flag as 1 or 0, placeholder 2 the device id used to
                // select the row.
                statement.P(1, ready);
                if (currentDeviceId == null) {
                    statement.z(2);
                } else {
                    statement.o(2, currentDeviceId);
                }
                ((f0) updateDao.database).c();
                int updated;
                try {
                    // Success is marked only after the update returns; the transaction is always
                    // ended and the statement handed back.
                    updated = statement.u();
                    ((f0) updateDao.database).l();
                } finally {
                    ((f0) updateDao.database).i();
                    ((l0_2) updateDao.updateDeviceStatement).c(statement);
                }
                count = updated;
            } else {
                count = 0L;
            }
        } else {
            /*
             * Insert the new user
             */
            UserDetailsDao insertDao = ((AppDB) DatabaseProvider.getInstance(activity).database)
                    .threadDao();
            ((f0) insertDao.database).b();
            ((f0) insertDao.database).c();
            try {
                // The insert result becomes the count stored on the presenter.
                count = ((e1.h_2) insertDao.userInsertAdapter).g(userInfo);
                ((f0) insertDao.database).l();
            } finally {
                ((f0) insertDao.database).i();
            }
        }
        presenter.rowCount = count;
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);

        long count = presenter.rowCount;

        // The follow-up registration step runs only while the presenter still holds an activity.
        if((Activity) presenter.activity != null){
            new RegistrarTask(
                    1,
                    presenter
            ).execute(new Void[0]);
        }
    }
}
