/*
 * Background task that reads one plan_details row for a user detail record into
 * presenter.deviceInfo, then reports it to presenter.repository on the main thread. Mode 0 takes
 * the row with the highest id for that record. Any other mode looks for a row matching both the
 * record and the productId of the deviceInfo already on the presenter, so deviceInfo must be set
 * before such a task runs. runQuery writes deviceInfo on the worker thread, and deliverResult
 * reads it back after onPostExecute. Mode 0 always notifies the repository, even with null. Other
 * modes notify only when a row was found.
 */
package app.registration;

import android.database.Cursor;
import android.os.AsyncTask;

import storage.DatabaseProvider;

import com.database.AppDB;

import androidx.room.util.CursorUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import dao.AssistantDao;

import model.AiConfig;

public final class PlanDetailsLoadTask extends AsyncTask {
    /**
     * 0 selects the newest row for the record; any other value selects the row matching the
     * current product id.
     */
    public final int mode;
    public final RegistrationPresenter presenter;
    /**
     * The value bound as user_detail_record_id in both queries.
     */
    public final long userDetailRecordId;

    public PlanDetailsLoadTask(RegistrationPresenter registrationPresenter, long userDetailRecordId, int mode) {
        this.mode = mode;
        this.presenter = registrationPresenter;
        this.userDetailRecordId = userDetailRecordId;
    }

    public final void runQuery() {
        AssistantDao assistantDao;
        AiConfig devicePlanDetails;
        switch (this.mode) {
            case 0: {
                RegistrationPresenter registrationPresenter = this.presenter;
                long recordId = this.userDetailRecordId;
                assistantDao = ((AppDB) DatabaseProvider.getInstance(registrationPresenter.activity).database).assistantDao();
                // ORDER BY id DESC LIMIT 1 keeps only the highest id; for rows with ids 3, 7 and 5
                // under one record, row 7 is returned.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM plan_details where user_detail_record_id=? ORDER BY id DESC LIMIT 1", 1);
                // Bind positions start at 1 and match the single question mark in the query.
                query.bindLong(1, recordId);
                ((RoomDatabase) assistantDao.database).assertNotSuspendingTransaction();
                Cursor cursor = ((RoomDatabase) assistantDao.database).query(query);

                try {
                    // Indexes are resolved by column name once, before the first row is read.
                    int id = CursorUtil.getColumnIndex(cursor, "id");
                    int orderId = CursorUtil.getColumnIndex(cursor, "order_id");
                    int purchaseToken = CursorUtil.getColumnIndex(cursor, "purchase_token");
                    int userRecordId = CursorUtil.getColumnIndex(cursor, "user_detail_record_id");
                    int productId = CursorUtil.getColumnIndex(cursor, "product_id");
                    int productType = CursorUtil.getColumnIndex(cursor, "product_type");
                    int currentPlanType = CursorUtil.getColumnIndex(cursor, "current_plan_type");
                    int freeTrialDayCount = CursorUtil.getColumnIndex(cursor, "free_trial_day_count");
                    int availableFreeTrialDayCount = CursorUtil.getColumnIndex(cursor, "available_free_trial_day_count");
                    int totalCredit = CursorUtil.getColumnIndex(cursor, "total_credit");
                    int availableCredit = CursorUtil.getColumnIndex(cursor, "available_credit");
                    int isPlanExpired = CursorUtil.getColumnIndex(cursor, "is_plan_expired");
                    int isPlanRenewed = CursorUtil.getColumnIndex(cursor, "is_plan_renewed");
                    int dateTime = CursorUtil.getColumnIndex(cursor, "date_time");
                    int updatedDateTime = CursorUtil.getColumnIndex(cursor, "updated_date_time");
                    // moveToFirst is false when no row matches, and then deviceInfo becomes null.
                    if (cursor.moveToFirst()) {
                        devicePlanDetails = new AiConfig();
                        // Each nullable column is copied as a Java null when the stored value is
                        // SQL NULL.
                        if (cursor.isNull(id)) {
                            devicePlanDetails.id = null;
                        } else {
                            devicePlanDetails.id = cursor.getLong(id);
                        }
                        if (cursor.isNull(orderId)) {
                            devicePlanDetails.orderId = null;
                        } else {
                            devicePlanDetails.orderId = cursor.getString(orderId);
                        }
                        if (cursor.isNull(purchaseToken)) {
                            devicePlanDetails.purchaseToken = null;
                        } else {
                            devicePlanDetails.purchaseToken = cursor.getString(purchaseToken);
                        }
                        if (cursor.isNull(userRecordId)) {
                            devicePlanDetails.userDetailRecordId = null;
                        } else {
                            devicePlanDetails.userDetailRecordId = cursor.getLong(userRecordId);
                        }
                        if (cursor.isNull(productId)) {
                            devicePlanDetails.productId = null;
                        } else {
                            devicePlanDetails.productId = cursor.getString(productId);
                        }
                        if (cursor.isNull(productType)) {
                            devicePlanDetails.productType = null;
                        } else {
                            devicePlanDetails.productType = cursor.getString(productType);
                        }
                        if (cursor.isNull(currentPlanType)) {
                            devicePlanDetails.currentPlanType = null;
                        } else {
                            devicePlanDetails.currentPlanType = cursor.getString(currentPlanType);
                        }
                        if (cursor.isNull(freeTrialDayCount)) {
                            devicePlanDetails.freeTrialDayCount = null;
                        } else {
                            devicePlanDetails.freeTrialDayCount = cursor.getString(freeTrialDayCount);
                        }
                        if (cursor.isNull(availableFreeTrialDayCount)) {
                            devicePlanDetails.availableFreeTrialDayCount = null;
                        } else {
                            devicePlanDetails.availableFreeTrialDayCount = cursor.getString(availableFreeTrialDayCount);
                        }
                        // The credit counts are read as plain ints without a null check.
                        devicePlanDetails.totalCredit = cursor.getInt(totalCredit);
                        devicePlanDetails.availableCredit = cursor.getInt(availableCredit);
                        // Flags are stored as integers; any nonzero value is true, so 1 gives true
                        // and 0 gives false.
                        devicePlanDetails.isPlanExpired = cursor.getInt(isPlanExpired) != 0;
                        devicePlanDetails.isPlanRenewed = cursor.getInt(isPlanRenewed) != 0;
                        if (cursor.isNull(dateTime)) {
                            devicePlanDetails.dateTime = null;
                        } else {
                            devicePlanDetails.dateTime = cursor.getString(dateTime);
                        }
                        if (cursor.isNull(updatedDateTime)) {
                            devicePlanDetails.updatedDateTime = null;
                        } else {
                            devicePlanDetails.updatedDateTime = cursor.getString(updatedDateTime);
                        }
                    } else {
                        devicePlanDetails = null;
                    }
                    // The result is shared through the presenter because doInBackground returns
                    // null and carries no value.
                    this.presenter.deviceInfo = devicePlanDetails;
                    // Returning inside try still runs the finally block, so the cursor and query
                    // are released.
                    return;
                } finally {
                    // Closing the cursor and releasing the query happen even if mapping a column
                    // throws.
                    cursor.close();
                    query.release();
                }
            }
            default: {
                // Precondition: presenter.deviceInfo must be non-null here, because its productId
                // is the second filter and reading it from a null object throws a
                // NullPointerException.
                String productId = this.presenter.deviceInfo.productId;
                RegistrationPresenter registrationPresenter2 = this.presenter;
                long recordId2 = this.userDetailRecordId;
                assistantDao = ((AppDB) DatabaseProvider.getInstance(registrationPresenter2.activity).database).assistantDao();
                // Unlike mode 0, there is no ORDER BY or LIMIT; only the first row the cursor
                // returns is mapped, whichever matching row SQLite yields first.
                RoomSQLiteQuery query2 = RoomSQLiteQuery.acquire("SELECT * FROM plan_details where user_detail_record_id=? AND product_id=?", 2);
                query2.bindLong(1, recordId2);
                // A null product id is bound as NULL; in SQL, product_id = NULL matches no row, so
                // this case always ends with deviceInfo set to null.
                if (productId == null) {
                    query2.bindNull(2);
                } else {
                    query2.bindString(2, productId);
                }
                ((RoomDatabase) assistantDao.database).assertNotSuspendingTransaction();
                Cursor cursor2 = ((RoomDatabase) assistantDao.database).query(query2);

                try {
                    // The column lookup and mapping below repeat the mode 0 mapping, field for
                    // field.
                    int id2 = CursorUtil.getColumnIndex(cursor2, "id");
                    int orderId2 = CursorUtil.getColumnIndex(cursor2, "order_id");
                    int purchaseToken2 = CursorUtil.getColumnIndex(cursor2, "purchase_token");
                    int userRecordId2 = CursorUtil.getColumnIndex(cursor2, "user_detail_record_id");
                    int productId2 = CursorUtil.getColumnIndex(cursor2, "product_id");
                    int productType2 = CursorUtil.getColumnIndex(cursor2, "product_type");
                    int currentPlanType2 = CursorUtil.getColumnIndex(cursor2, "current_plan_type");
                    int freeTrialDayCount2 = CursorUtil.getColumnIndex(cursor2, "free_trial_day_count");
                    int availableFreeTrialDayCount2 = CursorUtil.getColumnIndex(cursor2, "available_free_trial_day_count");
                    int totalCredit2 = CursorUtil.getColumnIndex(cursor2, "total_credit");
                    int availableCredit2 = CursorUtil.getColumnIndex(cursor2, "available_credit");
                    int isPlanExpired2 = CursorUtil.getColumnIndex(cursor2, "is_plan_expired");
                    int isPlanRenewed2 = CursorUtil.getColumnIndex(cursor2, "is_plan_renewed");
                    int dateTime2 = CursorUtil.getColumnIndex(cursor2, "date_time");
                    int updatedDateTime2 = CursorUtil.getColumnIndex(cursor2, "updated_date_time");
                    // With no matching row, the result is null.
                    if (cursor2.moveToFirst()) {
                        devicePlanDetails = new AiConfig();
                        if (cursor2.isNull(id2)) {
                            devicePlanDetails.id = null;
                        } else {
                            devicePlanDetails.id = cursor2.getLong(id2);
                        }
                        if (cursor2.isNull(orderId2)) {
                            devicePlanDetails.orderId = null;
                        } else {
                            devicePlanDetails.orderId = cursor2.getString(orderId2);
                        }
                        if (cursor2.isNull(purchaseToken2)) {
                            devicePlanDetails.purchaseToken = null;
                        } else {
                            devicePlanDetails.purchaseToken = cursor2.getString(purchaseToken2);
                        }
                        if (cursor2.isNull(userRecordId2)) {
                            devicePlanDetails.userDetailRecordId = null;
                        } else {
                            devicePlanDetails.userDetailRecordId = cursor2.getLong(userRecordId2);
                        }
                        if (cursor2.isNull(productId2)) {
                            devicePlanDetails.productId = null;
                        } else {
                            devicePlanDetails.productId = cursor2.getString(productId2);
                        }
                        if (cursor2.isNull(productType2)) {
                            devicePlanDetails.productType = null;
                        } else {
                            devicePlanDetails.productType = cursor2.getString(productType2);
                        }
                        if (cursor2.isNull(currentPlanType2)) {
                            devicePlanDetails.currentPlanType = null;
                        } else {
                            devicePlanDetails.currentPlanType = cursor2.getString(currentPlanType2);
                        }
                        if (cursor2.isNull(freeTrialDayCount2)) {
                            devicePlanDetails.freeTrialDayCount = null;
                        } else {
                            devicePlanDetails.freeTrialDayCount = cursor2.getString(freeTrialDayCount2);
                        }
                        if (cursor2.isNull(availableFreeTrialDayCount2)) {
                            devicePlanDetails.availableFreeTrialDayCount = null;
                        } else {
                            devicePlanDetails.availableFreeTrialDayCount = cursor2.getString(availableFreeTrialDayCount2);
                        }
                        // As in mode 0, the credit counts are read as plain ints.
                        devicePlanDetails.totalCredit = cursor2.getInt(totalCredit2);
                        devicePlanDetails.availableCredit = cursor2.getInt(availableCredit2);
                        // Nonzero integers become true, and zero becomes false.
                        devicePlanDetails.isPlanExpired = cursor2.getInt(isPlanExpired2) != 0;
                        devicePlanDetails.isPlanRenewed = cursor2.getInt(isPlanRenewed2) != 0;
                        if (cursor2.isNull(dateTime2)) {
                            devicePlanDetails.dateTime = null;
                        } else {
                            devicePlanDetails.dateTime = cursor2.getString(dateTime2);
                        }
                        if (cursor2.isNull(updatedDateTime2)) {
                            devicePlanDetails.updatedDateTime = null;
                        } else {
                            devicePlanDetails.updatedDateTime = cursor2.getString(updatedDateTime2);
                        }
                    } else {
                        devicePlanDetails = null;
                    }
                    // A miss overwrites deviceInfo with null, so the value used as the filter is
                    // lost; the repository is not told, as deliverResult shows.
                    this.presenter.deviceInfo = devicePlanDetails;
                    return;
                } finally {
                    // The cursor and query are released on every path out of the try block.
                    cursor2.close();
                    query2.release();
                }
            }
        }
    }

    /**
     * Runs on the main thread through onPostExecute, after runQuery has set presenter.deviceInfo.
     */
    public final void deliverResult(Void v) {
        switch (this.mode) {
            case 0: {
                super.onPostExecute(v);
                AiConfig devicePlanDetails = this.presenter.deviceInfo;
                // Mode 0 reports its result even when null, so the repository must accept null for
                // a user with no plan rows.
                this.presenter.repository.onPlanLoaded(devicePlanDetails);
            }
            return;
            default: {
                super.onPostExecute(v);
                AiConfig devicePlanDetails2 = this.presenter.deviceInfo;
                // Other modes report only a found row; a miss leaves the repository without a
                // call.
                if (devicePlanDetails2 != null) {
                    this.presenter.repository.onPlanLoaded(devicePlanDetails2);
                }
            }
            return;
        }
    }

    @Override
    public final Object doInBackground(Object[] voidArr) {
        // Both branches are the same; runQuery switches on mode itself.
        switch (this.mode) {
            case 0: {
                runQuery();
                return null;
            }
            default: {
                runQuery();
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Both branches are the same; deliverResult switches on mode itself.
        switch (this.mode) {
            case 0: {
                deliverResult((Void) obj);
                return;
            }
            default: {
                deliverResult((Void) obj);
                return;
            }
        }
    }
}
