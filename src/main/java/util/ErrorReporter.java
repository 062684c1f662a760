package util;

import android.content.Context;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the user why an API call failed.
 */
public abstract class ErrorReporter {

    /**
     * Shows the "message" field of a JSON error body, or the body's text when it has none. A
     * missing, empty or unreadable body shows a general message.
     */
    public static void showError(Context context, ResponseBody body) {
        String message = "Something went wrong, please try again";
        if (body != null) {
            try {
                // Reads the whole body, and an OkHttp body can be read only once.
                String text = body.string();
                if (!text.isEmpty()) {
                    // Set before parsing so a body that is not a JSON object still shows its raw
                    // text when JSONException is thrown.
                    message = text;
                    message = new JSONObject(text).optString("message", text);
                }
            } catch (IOException | JSONException e) {
                // message keeps the body's text, or the general message when it could not be read
            }
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
