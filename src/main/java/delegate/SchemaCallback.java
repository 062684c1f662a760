/*
 * Room's open helper calls this delegate to build and tear down the AppDB schema and to pass each
 * opened connection back to the generated database. The create and drop methods both cover the
 * same seven tables, one statement per table. The IF NOT EXISTS and IF EXISTS guards make both
 * methods harmless to run on a database that already has, or already lacks, those tables.
 */
package delegate;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.database.AppDB_Impl;

/**
 * Creates and drops the tables of AppDB. The column lists must match what the DAOs and the tasks
 * read and bind.
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {
    /**
     * The generated database that onOpen hands each opened connection to.
     */
    public final AppDB_Impl database;

    public SchemaCallback(AppDB_Impl database, int version, int variant) {
        // The version goes to RoomOpenHelper.Delegate, which compares it with the stored schema
        // version.
        super(version);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // ready and is_premium are NOT NULL integers that hold the UserInfo booleans as 1 or 0,
        // the values PurchaseSync binds.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `device_id` TEXT, `app_version` TEXT, `ready` INTEGER NOT NULL, `is_premium` INTEGER NOT NULL)");
        // user_detail_record_id is a plain nullable integer with no constraint declared. The trial
        // day counts are TEXT, and the credit counts and flags are NOT NULL integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `plan_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `order_id` TEXT, `purchase_token` TEXT, `user_detail_record_id` INTEGER, `product_id` TEXT, `product_type` TEXT, `current_plan_type` TEXT, `free_trial_day_count` TEXT, `available_free_trial_day_count` TEXT, `total_credit` INTEGER NOT NULL, `available_credit` INTEGER NOT NULL, `is_plan_expired` INTEGER NOT NULL, `is_plan_renewed` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `status` INTEGER NOT NULL, `date_time` TEXT, `updated_date_time` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `daily_limit_detail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `date` TEXT, `count` INTEGER NOT NULL)");
        // email_history has the same column list as history, so one row shape fits both tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `email_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` INTEGER, `thread_id` TEXT, `type` INTEGER NOT NULL, `subject` TEXT, `msg_result` TEXT, `created_date` TEXT, `created_time` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` INTEGER, `thread_id` TEXT, `type` INTEGER NOT NULL, `subject` TEXT, `msg_result` TEXT, `created_date` TEXT, `created_time` TEXT)");
        // created_at is NOT NULL, which matches the primitive long createdAt on AssistantDetails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `assistant_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `assistant_id` TEXT, `name` TEXT, `instruction` TEXT, `model` TEXT, `description` TEXT, `created_at` INTEGER NOT NULL)");
        // template_id is NOT NULL, so every thread message must carry an int template id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `thread_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `thread_id` TEXT, `assistant_id` TEXT, `template_id` INTEGER NOT NULL, `message` TEXT, `created_at` INTEGER NOT NULL)");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // No foreign keys are declared, so the drop order does not matter.
        db.execSQL("DROP TABLE IF EXISTS `user_details`");
        db.execSQL("DROP TABLE IF EXISTS `plan_details`");
        db.execSQL("DROP TABLE IF EXISTS `daily_limit_detail`");
        db.execSQL("DROP TABLE IF EXISTS `email_history`");
        db.execSQL("DROP TABLE IF EXISTS `history`");
        db.execSQL("DROP TABLE IF EXISTS `assistant_details`");
        db.execSQL("DROP TABLE IF EXISTS `thread_details`");
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
    }

    /**
     * The database keeps the opened connection and starts watching its tables from here.
     */
    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // Skipping this call would leave the generated database without the opened connection and
        // without table watching.
        database.onOpened(db);
    }
}
