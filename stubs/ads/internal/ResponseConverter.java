// Stand-in for part of the Google Mobile Ads SDK.
package ads.internal;

import org.json.JSONException;

public interface ResponseConverter {
    Object convert(Object response) throws RequestException, ResponseParseException, JSONException;
}
