package session;

import android.app.Activity;

import account.Registrar;
import app.registration.RegistrationEvents;
import model.UserInfo;

/**
 * The user's session: starting it registers this device, which stores the user details the
 * screens after onboarding read.
 */
public final class SessionManager implements RegistrationEvents {
    private static SessionManager instance;

    public static synchronized SessionManager getInstance() {
        if (instance == null) instance = new SessionManager();
        return instance;
    }

    public final void initialize(Activity activity) {
        // The Registrar is not kept; this object goes along as its RegistrationEvents.
        new Registrar(activity, this);
    }

    /**
     * Empty: registration stores the user details itself.
     */
    @Override
    public final void onRegistered(UserInfo userInfo) {
    }
}
