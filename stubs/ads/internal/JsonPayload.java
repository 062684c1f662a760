// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import org.json.JSONObject;

public final class JsonPayload {
    public final JSONObject json;
    public final int kind;

    public JsonPayload(JSONObject json, int kind) {
        this.json = json;
        this.kind = kind;
    }
}
