package adsetup;

import com.app.ai.novel.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.lib.main.google.activity.WelcomeActivity;

import app.settings.AppModule;

/**
 * Fetches the remote config, stores all its keys as one JSON object under remote_config_data
 * (the SubDataResp shape), then lets the welcome screen route on.
 */
public final class UpdateManager {
    private static UpdateManager instance;

    public static synchronized UpdateManager getInstance() {
        if (instance == null) instance = new UpdateManager();
        return instance;
    }

    public final void fetchUpdates(WelcomeActivity activity, FirebaseRemoteConfigSettings fetchConfig) {
        // The default app must exist before FirebaseRemoteConfig.getInstance, which is built on
        // it.
        FirebaseApp.initializeApp(activity);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(fetchConfig);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // A failed fetch leaves the values already active (at least the defaults), so it stores and
        // routes the same way.
        remoteConfig.fetchAndActivate().addOnCompleteListener(activity, task -> {
            JsonObject data = new JsonObject();
            // The empty prefix matches every key.
            for (String key : remoteConfig.getKeysByPrefix("")) {
                String value = remoteConfig.getString(key);
                try {
                    // Values that parse as JSON are nested with their type: "12" becomes the
                    // number 12 and "true" the boolean true.
                    data.add(key, JsonParser.parseString(value));
                } catch (JsonParseException e) {
                    // Text that does not parse is kept as a string, so one odd value never drops
                    // the whole object.
                    data.addProperty(key, value);
                }
            }
            // Stored before routing, so the next screen reads this run's values.
            new AppModule(activity).setRemoteConfigData(data.toString());
            activity.routeFromWelcome(activity);
        });
    }
}
