package helper;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.settings.AppModule;

import model.UserInfo;

/**
 * Keeps the registered user where every screen reads it: the user_details preference, as JSON.
 */
public final class ActivityHelper {
    public final AppModule preferences;

    public ActivityHelper(Activity activity) {
        // AppModule supplies both the editor and the key, and both are cast.
        this.preferences = new AppModule(activity);
    }

    public final void saveUserDetails(UserInfo userInfo) {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) preferences.editor;
        editor.putString((String) preferences.userDetailsKey, new Gson().toJson(userInfo));
        // commit writes synchronously, so the JSON is stored before this returns.
        editor.commit();
    }
}
