// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import org.json.JSONObject;

public interface JsonProvider {
    JSONObject getStateJson();

    JSONObject getInfoJson();
}
