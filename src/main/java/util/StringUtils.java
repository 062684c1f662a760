package util;

import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.gson.Gson;

/**
 * Small string helpers shared by the forms and the ad code.
 */
public abstract class StringUtils {

    /**
     * The field's text as a String; an empty field gives "".
     */
    public static String textOf(TextView view) {
        return String.valueOf(view.getText());
    }

    /**
     * Appends the value to the builder and shows the result in the dropdown; filter false keeps
     * the dropdown list from filtering on the new text.
     */
    public static void appendAndSetText(StringBuilder sb, String value, AutoCompleteTextView view, boolean filter) {
        sb.append(value);
        view.setText(sb.toString(), filter);
    }

    /**
     * Returns all the builder's text so far, not just the value, and leaves the value appended to
     * the builder.
     */
    public static String appendAndGet(String value, StringBuilder sb) {
        sb.append(value);
        return sb.toString();
    }

    public static String concat(String prefix, Object value) {
        // A null value gives the prefix followed by "null".
        return prefix + value;
    }

    public static String stringify(Object obj) {
        return new Gson().toJson(obj);
    }

}
