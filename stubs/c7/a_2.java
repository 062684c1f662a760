// Stands in for Crashlytics' settings JSON transform (renamed build).
package c7;

import org.json.JSONException;
import org.json.JSONObject;

public interface a_2 {
    d7.b_2 p(m7.e_2 clock, JSONObject json) throws JSONException;
}
