/*
 * Tests device registration and the plan lookups and updates run by RegistrationPresenter and its
 * tasks, each against a newly opened database. Constructing the presenter registers the user found
 * or created for the device's id, stores it in preferences and hands the user's newest plan, or
 * null, to a callback that appends to the plans list. The tests insert plan rows directly with
 * SQL, run the load and update tasks, and check both the callback's output and the stored rows.
 * Tasks run on background threads and report on the main looper, so waiting is done with await or
 * by blocking on get() and then idling the looper.
 */
package app.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.net.GsonUtils;
import app.settings.AppModule;

import com.database.AppDB;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import model.AiConfig;
import model.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import storage.DatabaseProvider;

/**
 * Registration of the device's user and the plan records, on a fresh database each test.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationFlowTest {
    /**
     * Every plan the presenter reports is appended here, including null, so its size counts
     * completed registrations and lookups.
     */
    private final List<AiConfig> plans = new ArrayList<>();
    private Activity activity;
    private AppDB db;

    @Before
    public void freshDatabase() {
        // Clearing the singleton before getInstance forces a new database for this test.
        DatabaseProvider.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        db = DatabaseProvider.getInstance(activity).database;
    }

    @After
    public void close() {
        db.close();
        DatabaseProvider.instance = null;
    }

    /** The tasks run on AsyncTask threads and answer on the main looper. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 5 ms for up to 10 seconds, idling the main looper so results posted there
        // are delivered; the final assert fails the test on timeout.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private RegistrationPresenter register() throws InterruptedException {
        // The size before construction is captured so the wait ends on this registration's
        // callback, not an earlier one.
        int before = plans.size();
        RegistrationPresenter presenter = new RegistrationPresenter(activity, plans::add);
        await(() -> plans.size() == before + 1);
        return presenter;
    }

    private UserInfo storedUser() {
        return (UserInfo) GsonUtils.fromJson(UserInfo.class, new AppModule(activity).getUserDetails());
    }

    private String read(String sql, Object... args) {
        // Returns the first column of the first row as text, or null when there are no rows; args
        // bind to the query's placeholders.
        try (Cursor cursor = db.getOpenHelper().getReadableDatabase().query(sql, args)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    private long insertPlan(long userId, String productId, String productType, int total, int available) {
        // Rows are written as renewed, not expired, inactive and at status 0; the return value is
        // the new row id.
        ContentValues values = new ContentValues();
        values.put("user_detail_record_id", userId);
        values.put("product_id", productId);
        values.put("product_type", productType);
        values.put("total_credit", total);
        values.put("available_credit", available);
        values.put("is_plan_expired", 0);
        values.put("is_plan_renewed", 1);
        values.put("is_active", 0);
        values.put("status", 0);
        return db.getOpenHelper().getWritableDatabase().insert("plan_details", SQLiteDatabase.CONFLICT_ABORT, values);
    }

    @Test
    public void registrationKeepsOneUserPerDeviceAndHandsItsNewestPlanToTheRepository() throws Exception {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        register();
        // A fresh database has no plan for the new user.
        assertNull(plans.get(0));
        UserInfo user = storedUser();
        assertEquals("device-1", user.deviceId);
        assertTrue(user.ready);
        assertEquals(read("SELECT id FROM user_details WHERE device_id=?", "device-1"), String.valueOf(user.id));

        SupportSQLiteDatabase sqlite = db.getOpenHelper().getWritableDatabase();
        // Clearing ready lets the second registration show that it sets the flag again on the
        // existing row.
        sqlite.execSQL("UPDATE user_details SET ready=? WHERE id=?", new Object[] {0, user.id});
        insertPlan(user.id, "silver", "inapp", 50, 50);
        // Gold is inserted after silver and so has the higher id, which makes it the newest plan
        // handed back.
        insertPlan(user.id, "gold", "subs", 100, 40);
        register();
        // The known device keeps its row, gets its ready flag back and receives its newest plan.
        assertEquals("1", read("SELECT COUNT(*) FROM user_details"));
        assertEquals("1", read("SELECT ready FROM user_details"));
        AiConfig plan = plans.get(1);
        assertEquals("gold", plan.productId);
        assertEquals("subs", plan.productType);
        assertEquals(100, plan.totalCredit);
        assertEquals(40, plan.availableCredit);
        assertEquals(user.id, plan.userDetailRecordId);
        assertTrue(plan.isPlanRenewed);
        assertFalse(plan.isPlanExpired);
    }

    @Test
    public void deviceWithoutIdGetsANewUserOnEveryStartAndStillReportsIt() throws Exception {
        // With no device id there is nothing to match, so each registration inserts another user
        // row.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        register();
        long first = storedUser().id;
        register();
        assertEquals("2", read("SELECT COUNT(*) FROM user_details"));
        // Preferences hold the latest user, which is the row with the highest id.
        assertEquals(read("SELECT MAX(id) FROM user_details"), String.valueOf(storedUser().id));
        assertTrue(storedUser().id > first);
    }

    @Test
    public void planLookupByProductAndStatusUpdateOfAPlanRow() throws Exception {
        RegistrationPresenter presenter = register();
        long userId = storedUser().id;
        long silver = insertPlan(userId, "silver", "inapp", 50, 30);
        long gold = insertPlan(userId, "gold", "subs", 100, 100);

        // Setting the product id makes the load task look up that product's plan rather than the
        // newest one.
        presenter.deviceInfo = new AiConfig();
        presenter.deviceInfo.productId = "silver";
        new PlanDetailsLoadTask(presenter, userId, 1).execute();
        await(() -> plans.size() == 2);
        assertEquals(Long.valueOf(silver), plans.get(1).id);
        assertEquals(30, plans.get(1).availableCredit);

        // An unknown product clears deviceInfo and the repository hears nothing.
        presenter.deviceInfo.productId = "bronze";
        // Blocking on get() finishes the background work, and idling the looper then runs the
        // result on the main thread before the checks.
        new PlanDetailsLoadTask(presenter, userId, 1).execute().get();
        ShadowLooper.idleMainLooper();
        // An unknown product yields no plan, so deviceInfo is cleared and the callback is not
        // called again, leaving two plans.
        assertNull(presenter.deviceInfo);
        assertEquals(2, plans.size());

        // The update marks the silver row active and sets its status to 3, reporting one changed
        // row; the gold row keeps status 0.
        new PlanDetailsTask(presenter, true, 3, silver).execute().get();
        assertEquals(1L, presenter.rowCount);
        assertEquals("1", read("SELECT is_active FROM plan_details WHERE id=?", silver));
        assertEquals("3", read("SELECT status FROM plan_details WHERE id=?", silver));
        assertEquals("0", read("SELECT status FROM plan_details WHERE id=?", gold));

        // A missing plan is not updated and counts 0.
        new PlanDetailsTask(presenter, true, 5, 9999L).execute().get();
        assertEquals(0L, presenter.rowCount);
    }
}
