package account;

import android.database.Cursor;
import android.os.AsyncTask;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.database.AppDB;

import dao.ThreadDao;

import model.UserInfo;

import storage.DatabaseProvider;

/**
 * Reads back the device's user_details row, stores it as the user details every screen reads and
 * reports it to the registrar's events. Mode 1 follows the user check.
 */
public final class RegistrarTask extends AsyncTask<Void, Void, Void> {
    public final Registrar registrar;

    public RegistrarTask(int mode, Registrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // userInfo must already hold this device's user, since its device id is read here. A null
        // id is bound as NULL below.
        String deviceId = registrar.userInfo.deviceId;
        ThreadDao userDao = ((AppDB) DatabaseProvider.getInstance(registrar.activity).database).threadDao();
        // IS also matches a NULL device id; the newest row is the one the user check inserted.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_details WHERE device_id IS ? ORDER BY id DESC LIMIT 1", 1);
        if (deviceId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, deviceId);
        }
        userDao.database.assertNotSuspendingTransaction();
        Cursor cursor = userDao.database.query(query);
        try {
            if (cursor.moveToFirst()) {
                UserInfo user = new UserInfo();
                user.id = cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
                int appVersion = CursorUtil.getColumnIndexOrThrow(cursor, "app_version");
                // The id comes from the query key, not the row. Under IS a null key and a NULL
                // column match, so the two always agree.
                user.deviceId = deviceId;
                user.appVersion = cursor.isNull(appVersion) ? null : cursor.getString(appVersion);
                // ready and is_premium are integer columns. Any non-zero value counts as true.
                user.ready = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "ready")) != 0;
                user.isPremium = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_premium")) != 0;
                registrar.userInfo = user;
            }
        } finally {
            // This runs in finally, so a missing column (getColumnIndexOrThrow throws) still
            // closes the cursor and returns the pooled query.
            cursor.close();
            query.release();
        }
        // With no matching row, userInfo keeps its earlier value, and that value is what gets
        // saved and reported.
        registrar.helper.saveUserDetails(registrar.userInfo);
        return null;
    }

    @Override
    public void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        // onPostExecute runs on the main thread, so events receive the user there.
        registrar.events.onRegistered(registrar.userInfo);
    }
}
