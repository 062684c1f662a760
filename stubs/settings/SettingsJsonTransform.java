// Stands in for Crashlytics' settings JSON transform.
package settings;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsJsonTransform {
    SettingsData buildFromJson(CurrentTimeProvider clock, JSONObject json) throws JSONException;
}
