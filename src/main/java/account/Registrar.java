package account;

import android.app.Activity;

import app.registration.RegistrationEvents;
import app.registration.UserCheckTask;

import helper.ActivityHelper;

import model.UserInfo;

/**
 * Registers this device as soon as it is built: UserCheckTask makes sure its user_details row
 * exists, then RegistrarTask reads the row back and reports it to the events.
 */
public final class Registrar {
    public final Activity activity;
    public final RegistrationEvents events;
    public UserInfo userInfo;
    public ActivityHelper helper;
    /**
     * The new row's id after an insert, the updated row count after a refresh.
     */
    public long rowCount = 0L;

    public Registrar(Activity activity, RegistrationEvents events) {
        this.activity = activity;
        this.events = events;
        // Both fields are assigned before the check starts, because the tasks it leads to read
        // activity and events from this registrar.
        new UserCheckTask(this, true, true).execute();
    }
}
