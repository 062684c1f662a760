package app.registration;

import android.app.Activity;

/**
 * Loads the newest plan of a user record for the presenter, which hands it to its repository.
 */
public final class PlanLoader {
    public final RegistrationPresenter presenter;

    /**
     * activity is not kept.
     */
    public PlanLoader(Activity activity, RegistrationPresenter presenter) {
        this.presenter = presenter;
    }

    public final void load(long userDetailRecordId) {
        // Every call starts a new task; calls are not merged.
        new PlanDetailsLoadTask(presenter, userDetailRecordId, 0).execute();
    }
}
