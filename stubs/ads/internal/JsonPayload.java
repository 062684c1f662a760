// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import org.json.JSONObject;

public final class JsonPayload {
    public JsonPayload(JSONObject json, int kind) {
    }
}
