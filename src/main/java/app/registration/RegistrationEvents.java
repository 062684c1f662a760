package app.registration;

import model.UserInfo;

/**
 * What the Registrar reports to the presenter that started it.
 */
public interface RegistrationEvents {

    /**
     * The device's user_details row, read back once registration is done.
     */
    void onRegistered(UserInfo userInfo);
}
