/*
 * Walks the app's activities under Robolectric by following the chain of starts that each one
 * records. launch() keeps a current activity. On each pass it either starts the next activity the
 * current one asked for, or, when none is pending, goes back to the caller of a finished activity.
 * start() builds one activity fully and prints its texts gathered by collect(). It also saves a
 * bitmap of the screen. The callers and requests maps link each activity started for a result to
 * the activity and intent that asked for it.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the app the way the Android host does, under Robolectric: the manifest's launcher activity
 * first, then every activity the app asks for, handing results back to the caller that asked for
 * one. Prints each screen's visible texts and saves a PNG of it in target/screens (-Dscreens=dir).
 * Not a test: run it with mvn test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    final File dir = new File(System.getProperty("screens", "target/screens"));
    /**
     * Keyed by an activity started for a result, with the activity that asked for it as the value;
     * the entry is removed once the result is handed back.
     */
    final Map<Activity, Activity> callers = new HashMap<>();
    /**
     * Holds the intent each such activity was started with, because receiveResult needs the
     * original intent to match the result to the request.
     */
    final Map<Activity, Intent> requests = new HashMap<>();
    /**
     * Incremented before each screen is named, so the first screen is 01.
     */
    int screens;

    @Test
    public void launch() throws Exception {
        // Created before the first screen so that FileOutputStream in start() has a directory to
        // write into.
        dir.mkdirs();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity current = start(launcher);
        while (true) {
            // Each call removes one recorded start from the shadow, so a start that is still
            // pending stays queued until control returns to that activity.
            IntentForResult next = shadowOf(current).getNextStartedActivityForResult();
            if (next != null) {
                Activity started = start(next.intent);
                // A plain startActivity records a negative request code, so only starts for a
                // result get a way back to their caller.
                if (next.requestCode >= 0) {
                    callers.put(started, current);
                    requests.put(started, next.intent);
                }
                current = started;
                continue;
            }
            Activity done = null;
            // If several waiting activities are finishing, the last one the HashMap yields is
            // handled now and the rest on later passes.
            for (Activity a : callers.keySet()) if (a.isFinishing()) done = a;
            // With nothing started and nothing finished, the run ends even if earlier activities
            // are still open.
            if (done == null) break;
            // The host hands the finished activity's result to its caller's onActivityResult.
            current = callers.remove(done);
            // Removing the entry from both maps keeps the same result from being delivered twice.
            shadowOf(current).receiveResult(requests.remove(done), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            // Runs the work that onActivityResult posted before the caller is asked for its next
            // start.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    Activity start(Intent intent) throws Exception {
        // The intent must name an explicit component, since the class is loaded from it by name.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Drains the main looper so that texts and drawing reflect any work posted during setup.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        // The third screen, for an activity named MainActivity, becomes "03-MainActivity".
        String name = String.format("%02d-%s", ++screens, type.getSimpleName());
        System.out.println("SCREEN " + name + (activity.isFinishing() ? " (finished)" : "") + ": " + texts);
        // A window that was never laid out has zero size, so no bitmap is made for it.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                // PNG is lossless, so the quality value 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return activity;
    }

    static void collect(View view, List<String> texts) {
        // isShown also requires every ancestor to be visible, so a hidden subtree is skipped as a
        // whole.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so texts appear in the order of the view tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
