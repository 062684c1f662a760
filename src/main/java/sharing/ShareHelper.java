/*
 * Logs the caller's eventId, then sends a plain-text intent with the app name as subject and this
 * package's store page as text.
 */
package sharing;

import android.app.Activity;
import android.content.Intent;

import com.app.ai.novel.R;

import analytics.EventLogger;

/**
 * Shares the app's store link through the system share sheet.
 */
public final class ShareHelper {
    public static void shareApp(Activity activity, String eventId) {
        EventLogger.logEvent(0L, "", "", eventId);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // Built from getPackageName, so the link follows whatever package id is installed.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // createChooser always shows the picker, even when a default share app exists.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
