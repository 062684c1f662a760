/*
 * Registers or refreshes the current device's user in user_details on a background thread.
 * onPreExecute builds a fresh UserInfo on the Registrar with the device's Android ID and the app
 * version name, and marks it ready. doInBackground checks whether a row with that device ID
 * exists. If it does, it updates the row's ready flag when updateDevice is set and otherwise
 * writes nothing; if it does not, it inserts the user. The updated row count, 0, or the new row id
 * goes to the Registrar's rowCount, and onPostExecute then starts a RegistrarTask while the
 * Registrar still has an activity.
 */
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
import dao.ThreadDao;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import helper.ActivityHelper;
import model.UserInfo;
import storage.DatabaseProvider;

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
        // The object is stored on the Registrar before its fields are filled, so doInBackground
        // later reads this same instance through presenter.userInfo.
        presenter.userInfo = userInfo;

        /*
         * Device ID
         */
        Context context = (Activity) presenter.activity;
        // The android_id secure setting may be null; the queries below bind SQL NULL in that case.
        userInfo.deviceId = Settings.Secure.getString(
                context.getContentResolver(), "android_id");

        /*
         * App version, empty when the package is not found
         */
        String versionName;
        // If the app's own package is not found, the version name is left empty instead of failing
        // the task.
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        ((UserInfo) presenter.userInfo).appVersion = versionName;

        boolean firstRun = this.firstRun;
        ((UserInfo) presenter.userInfo).ready = true;
    }

    @Override
    public Void doInBackground(Void... voids) {
        Activity activity = (Activity) presenter.activity;

        // A new helper is created on the background thread each time the task runs.
        presenter.helper = new ActivityHelper(activity);

        UserInfo userInfo = (UserInfo) presenter.userInfo;
        // DeviceID
        String deviceId = userInfo.deviceId;

        /*
         * Check whether the user row exists for this device
         */
        ThreadDao userDao = ((AppDB) DatabaseProvider.getInstance(activity).database)
                .threadDao();
        // If the device ID is null, SQL NULL is bound, and device_id=NULL matches no row in SQL,
        // so that case counts as not existing and leads to an insert.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM user_details WHERE device_id=?)", 1);
        if (deviceId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, deviceId);
        }
        ((RoomDatabase) userDao.database).assertNotSuspendingTransaction();
        Cursor cursor = ((RoomDatabase) userDao.database).query(query);
        boolean exists;
        try {
            // An empty cursor or a value of 0 both count as no matching row.
            exists = cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            query.release();
        }

        long count;
        if (exists) {
            // When the row exists but updateDevice is false, nothing is written and the count is
            // 0.
            if (updateDevice) {
                String currentDeviceId = userInfo.deviceId;
                // Device ready?
                int ready = userInfo.ready ? 1 : 0;
                ThreadDao updateDao = ((AppDB) DatabaseProvider.getInstance(activity).database)
                        .threadDao();
                ((RoomDatabase) updateDao.database).assertNotSuspendingTransaction();
                SupportSQLiteStatement statement = ((SharedSQLiteStatement) updateDao.updateDeviceStatement).acquire();
                // Placeholders are bound by position: 1 is the ready flag and 2 is the device ID,
                // so this order must match the statement's SQL.
                statement.bindLong(1, ready);
                if (currentDeviceId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, currentDeviceId);
                }
                ((RoomDatabase) updateDao.database).beginTransaction();
                int updated;
                try {
                    // The update commits only if this returns; otherwise the finally block rolls
                    // back, and in every case it returns the shared statement.
                    updated = statement.executeUpdateDelete();
                    ((RoomDatabase) updateDao.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) updateDao.database).endTransaction();
                    ((SharedSQLiteStatement) updateDao.updateDeviceStatement).release(statement);
                }
                count = updated;
            } else {
                count = 0L;
            }
        } else {
            /*
             * Insert the new user
             */
            ThreadDao insertDao = ((AppDB) DatabaseProvider.getInstance(activity).database)
                    .threadDao();
            ((RoomDatabase) insertDao.database).assertNotSuspendingTransaction();
            ((RoomDatabase) insertDao.database).beginTransaction();
            try {
                // insertAndReturnId gives the new row id rather than a count, so on this path
                // rowCount holds that id.
                count = ((EntityInsertionAdapter) insertDao.userInsertAdapter).insertAndReturnId(userInfo);
                ((RoomDatabase) insertDao.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) insertDao.database).endTransaction();
            }
        }
        presenter.rowCount = count;
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);

        // A new RegistrarTask is built with the value 1 and this Registrar, and runs only when the
        // Registrar's activity is not null.
        if(presenter.activity != null){
            new RegistrarTask(
                    1,
                    presenter
            ).execute();
        }
    }
}
