/*
 * Keeps the activity and repository used during registration and builds an AppModule, a Registrar
 * and a PlanLoader, passing this presenter to the last two as their callback target. When
 * registration completes, onRegistered hands the user to onDeviceInfo and then asks the plan
 * loader to load by the user's id.
 */
package app.registration;

import android.app.Activity;

import account.Registrar;
import model.AiConfig;
import model.UserInfo;
import app.settings.AppModule;
import app.net.GsonUtils;

public final class RegistrationPresenter implements DeviceInfoListener, RegistrationEvents {

    public final Activity activity;
    public final DeviceRepository repository;
    public final AppModule deviceHelper;
    public final Registrar registrar;
    public final PlanLoader planLoader;
    public AiConfig deviceInfo;
    /**
     * PlanDetailsTask writes the number of plan rows it updated here, and 0 when the plan is
     * missing.
     */
    public long rowCount=0L;

    public RegistrationPresenter(Activity activity, DeviceRepository repository) {

        this.activity = activity;

        this.repository = repository;

        /*
         * Initiating data models
         */
        deviceHelper = new AppModule(activity);

        // Registrar
        registrar = new Registrar(activity, this);

        // Plan loader
        planLoader = new PlanLoader(activity, this);

        /*
         * Parse the stored user details
         */
        UserInfo userInfo = (UserInfo) GsonUtils.fromJson(UserInfo.class,
                deviceHelper.getUserDetails());
    }

    /*
     * Device information
     */
    @Override
    public void onDeviceInfo(UserInfo userInfo) {
        /*
         * Implementation of onDeviceInfo from
         * DeviceInfoListener
         */
    }

    /*
     * Registration done: the user's newest plan is loaded next
     */
    @Override
    public void onRegistered(UserInfo userInfo) {
        onDeviceInfo(userInfo);
        // userInfo must not be null here, because its id is read directly.
        planLoader.load(userInfo.id);
    }

}
