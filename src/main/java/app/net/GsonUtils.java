/*
 * Holds unrelated static helpers next to a few overridable instance hooks. The helpers cover sRGB
 * colour blending, where srgbToLinear and linearToSrgb feed blendColors; lenient Gson parsing;
 * date and time stamps; picking plans from a remote-config response by string resources; reading
 * the process name; loading JSON assets; interleaving strings; starting an in-app review through a
 * Play Core client; and running code under a relaxed StrictMode policy. The only static state
 * written is processId and processName, filled lazily by getProcessName.
 */
package app.net;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import callbacks.ConfigureCallback;

import review.ReviewService;
import review.ReviewUnavailable;

import com.app.ai.novel.R;
import com.billing.model.remoteConfig.PlanDetailsData;
import com.billing.model.remoteConfig.SubDataResp;

import ads.internal.CrashReporter;

import runnables.ConnectTask;

import playcore.ClientTask;
import playcore.PlayCoreClient;

import actions.ReviewAction;

import taskutil.Tasks;

import maths.MathHelper;

import ioutil.IoUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import logging.Logger;

import reviewflow.ReviewHolder;

import checks.Preconditions;

import com.google.gson.reflect.TypeToken;

import playlog.PlayLogger;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;
import com.google.gson.stream.JsonToken;

import tasks.Task;
import tasks.TaskSource;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;

public abstract class GsonUtils {

    /**
     * Default hooks for subclasses: the three getters return null and the two callbacks ignore
     * their input until overridden.
     */
    public String getTag() {
        return null;
    }

    public String getLabel() {
        return null;
    }

    public String getKey() {
        return null;
    }

    public void onConfigure(ConfigureCallback callback) {}

    public void onResult(Object obj) {}

    public static int processId;

    /**
     * Cached result of getProcessName, with processId caching the pid; a null value makes the next
     * call look the name up again.
     */
    public static String processName;

    /**
     * Read by callers that only touch the class; nothing assigns it, so it stays 0.
     */
    public static int version;

    public static final int NONE = 0;

    public static final String[] EASING_TYPES = new String[]{
            "standard",
            "accelerate",
            "decelerate",
            "linear"
    };

    /**
     * Standard sRGB decoding curve on 0..1: linear up to 0.04045, power 2.4 above. Channel 128
     * gives 128/255 = 0.502, then ((0.502+0.055)/1.055)^2.4 ≈ 0.216.
     */
    public static float srgbToLinear(float srgb) {
        if (srgb <= 0.04045f) {
            return srgb / 12.92f;
        }
        return (float) Math.pow((srgb + 0.055f) / 1.055f, 2.4f);
    }

    /**
     * Inverse of srgbToLinear with the matching 0.0031308 break point, so 0.216 maps back to about
     * 0.502, which blendColors rounds to 128.
     */
    public static float linearToSrgb(float linear) {
        if (linear <= 0.0031308f) {
            return linear * 12.92f;
        }
        return (float) (Math.pow(linear, 1.0f / 2.4f) * 1.055f - 0.055f);
    }

    /**
     * Parses str into an instance of cls with a fresh Gson. A null string, or one holding no JSON
     * token, gives null; malformed or trailing content throws JsonParseException.
     */
    public static <T> T fromJson(Class<T> cls, String str) {
        Object obj;

        Gson gsonInstance = new Gson();
        if (str == null) {
            obj = null;
        } else {
            StringReader stringReader = new StringReader(str);
            JsonReader jsonReader = new JsonReader(stringReader);
            // Lenient mode accepts relaxed JSON such as unquoted names; the finally block turns it
            // off once the value is read.
            jsonReader.setLenient(true);
            boolean emptyDocument = true;
            try {
                try {
                    // On empty or whitespace-only input peek throws EOFException while
                    // emptyDocument is still true, so the handler returns null; an EOF after the
                    // first token means a cut-off value and is reported as a parse error.
                    jsonReader.peek();
                    emptyDocument = false;
                    obj = gsonInstance.getAdapter(TypeToken.get(cls)).read(jsonReader);
                } finally {
                    jsonReader.setLenient(false);
                }
            } catch (EOFException e) {
                if (!emptyDocument) {
                    throw new JsonParseException(e);
                }
                obj = null;
            } catch (IllegalStateException e2) {
                throw new JsonParseException(e2);
            } catch (IOException e3) {
                throw new JsonParseException(e3);
            } catch (AssertionError e4) {
                AssertionError assertionError = new AssertionError("AssertionError (GSON 2.8.7): " + e4.getMessage());
                assertionError.initCause(e4);
                throw assertionError;
            }
            // Trailing data is checked only when a value was read; for "{} []" the object is read,
            // the next token is not the document end, and JsonParseException is thrown.
            if (obj != null) {
                try {
                    // The reader has to be at the end of the document after the value.
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonParseException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e5) {
                    throw new JsonParseException(e5);
                } catch (IOException e6) {
                    throw new JsonParseException(e6);
                }
            }
        }
        // Class.cast rejects every non-null value when cls is a primitive class such as int.class,
        // so primitives are swapped for their wrappers; fromJson(int.class, "5") then returns
        // Integer 5.
        if (cls == Integer.TYPE) {
            cls = (Class<T>) Integer.class;
        } else if (cls == Float.TYPE) {
            cls = (Class<T>) Float.class;
        } else if (cls == Byte.TYPE) {
            cls = (Class<T>) Byte.class;
        } else if (cls == Double.TYPE) {
            cls = (Class<T>) Double.class;
        } else if (cls == Long.TYPE) {
            cls = (Class<T>) Long.class;
        } else if (cls == Character.TYPE) {
            cls = (Class<T>) Character.class;
        } else if (cls == Boolean.TYPE) {
            cls = (Class<T>) Boolean.class;
        } else if (cls == Short.TYPE) {
            cls = (Class<T>) Short.class;
        } else if (cls == Void.TYPE) {
            cls = (Class<T>) Void.class;
        }
        return cls.cast(obj);
    }

    /**
     * Mixes two packed ARGB colours, returning startColor when both are equal. Red, green and blue
     * go into linear light before MathHelper.interpolate combines them with fraction and are
     * re-encoded after; alpha stays on its plain 0..1 scale.
     */
    public static int blendColors(int startColor, float fraction, int endColor) {
        if (startColor == endColor) {
            return startColor;
        }
        // The & 255 clears the sign bits that >> copies in: for 0x80FF0000, >> 24 gives -128 and
        // masking gives 128, so alpha is 128/255 ≈ 0.502.
        float startAlpha = ((float) ((startColor >> 24) & 255)) / 255.0f;
        float startRed = srgbToLinear(((float) ((startColor >> 16) & 255)) / 255.0f);
        float startGreen = srgbToLinear(((float) ((startColor >> 8) & 255)) / 255.0f);
        float startBlue = srgbToLinear(((float) (startColor & 255)) / 255.0f);
        float endRed = srgbToLinear(((float) ((endColor >> 16) & 255)) / 255.0f);
        float endGreen = srgbToLinear(((float) ((endColor >> 8) & 255)) / 255.0f);
        float endBlue = srgbToLinear(((float) (endColor & 255)) / 255.0f);
        float alpha = MathHelper.interpolate(((float) ((endColor >> 24) & 255)) / 255.0f, startAlpha, fraction, startAlpha);
        float red = MathHelper.interpolate(endRed, startRed, fraction, startRed);
        float green = MathHelper.interpolate(endGreen, startGreen, fraction, startGreen);
        float blue = MathHelper.interpolate(endBlue, startBlue, fraction, startBlue);
        return (Math.round(alpha * 255.0f) << 24) | (Math.round(255.0f * linearToSrgb(red)) << 16) | (Math.round(255.0f * linearToSrgb(green)) << 8) | Math.round(255.0f * linearToSrgb(blue));
    }

    /**
     * Day, abbreviated month name and four-digit year, the month name taken from the default
     * locale.
     */
    public static String currentDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String currentTime() {
        Date time = Calendar.getInstance().getTime();
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(time);
    }

    /**
     * Chooses this build's plan list from the remote-config response. account_name selects one of
     * two groups of app sections, and the lowercased app_name is tested for substrings in a fixed
     * order where the first match wins. A null response, no matching substring or an unknown
     * account name yields an empty list.
     */
    public static ArrayList<PlanDetailsData> getPlanDetails(Activity activity, SubDataResp dataResp) {
        ArrayList<PlanDetailsData> arrayList = new ArrayList<>();
        if (activity.getResources().getString(R.string.account_name).equals("studio-north")) {
            ArrayList<PlanDetailsData> arrayList2 = new ArrayList<>();
            if (dataResp != null) {
                arrayList = activity.getResources().getString(R.string.app_name).toLowerCase().contains("ai art prompt") ? dataResp.app_ai_art_prompt.plan_details : activity.getResources().getString(R.string.app_name).toLowerCase().contains("ai advisor") ? dataResp.app_ai_advisor.plan_details : activity.getResources().getString(R.string.app_name).toLowerCase().contains("ai question") ? dataResp.app_ai_question.plan_details : activity.getResources().getString(R.string.app_name).toLowerCase().contains("e-book") ? dataResp.app_ai_ebook.plan_details : activity.getResources().getString(R.string.app_name).toLowerCase().contains("novel") ? dataResp.app_ai_novel.plan_details : activity.getResources().getString(R.string.app_name).toLowerCase().contains("proposal") ? dataResp.app_ai_proposal.plan_details : arrayList2;
            } else {
                arrayList = arrayList2;
            }
        } else if (activity.getResources().getString(R.string.account_name).equals("studio-south")) {
            ArrayList<PlanDetailsData> arrayList3 = new ArrayList<>();
            if (dataResp != null) {
                // Order matters: an app name containing both "assistant" and "legal" matches
                // "assistant" first and gets the legal-assistant plans.
                arrayList = activity.getResources().getString(R.string.app_name).toLowerCase().contains("ai academic") ? dataResp.app_ai_academic.plan_details : activity.getResources().getString(R.string.app_name).toLowerCase().contains("assistant") ? dataResp.app_ai_legal_assistant.plan_details : activity.getResources().getString(R.string.app_name).toLowerCase().contains("legal") ? dataResp.app_ai_legal_doc.plan_details : activity.getResources().getString(R.string.app_name).toLowerCase().contains("lyric") ? dataResp.app_ai_lyric.plan_details : activity.getResources().getString(R.string.app_name).toLowerCase().contains("e-book") ? dataResp.app_ai_ebook.plan_details : arrayList3;
            } else {
                arrayList = arrayList3;
            }
        }
        return arrayList;
    }

    /**
     * Caches the first non-null result. From API 28 the platform call supplies the name; older
     * versions read the first line of /proc/<pid>/cmdline.
     */
    public static String getProcessName() {
        if (processName == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                int myPid = processId;
                if (myPid == 0) {
                    processId = myPid = android.os.Process.myPid();
                }
                String name = null;
                if (myPid > 0) {
                    BufferedReader bufferedReader = null;
                    try {
                        String path = "/proc/" + myPid + "/cmdline";
                        StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                        try {
                            bufferedReader = new BufferedReader(new FileReader(path));
                        } finally {
                            StrictMode.setThreadPolicy(threadPolicy);
                        }
                        String line = bufferedReader.readLine();
                        Preconditions.checkNotNull(line);
                        // cmdline ends in a NUL byte, and trim drops it because trim removes
                        // trailing characters at or below the space.
                        name = line.trim();
                    } catch (IOException ignored) {
                    } finally {
                        IoUtils.close(bufferedReader);
                    }
                }
                // When the pid is not positive or an IOException occurs, name stays null, so
                // nothing is cached and the next call tries again.
                processName = name;
            }
        }
        return processName;
    }

    /**
     * Loads <name>.json from the assets and decodes it as UTF-8; any IOException, including a
     * missing file, prints the stack trace and returns null.
     */
    public static String readAssetJson(Activity activity, String name) {
        try {
            String fileName = name + ".json";
            InputStream stream = activity.getAssets().open(fileName);
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            stream.close();
            return new String(bytes, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Alternates characters starting with s; s must be as long as s2 or exactly one longer, else
     * IllegalArgumentException. "ace" and "bd" give "abcde", while "ab" and "abc" are rejected.
     */
    public static String interleave(String s, String s2) {
        if (s.length() - s2.length() < 0 || s.length() - s2.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }

        StringBuilder sb = new StringBuilder(s.length() + s2.length());

        for (int i = 0; i < s.length(); i++) {
            sb.append(s.charAt(i));
            if (s2.length() > i) {
                sb.append(s2.charAt(i));
            }
        }

        return sb.toString();
    }

    /**
     * Without a Play Store client the task fails at once with ReviewUnavailable. Otherwise a
     * TaskSource is registered with the client, a connect step is posted to the client's handler,
     * and the source's task is the one ReviewAction listens to.
     */
    public static void requestInAppReview(final FragmentActivity activity) {
        ReviewHolder holder = IoUtils.getHolder(activity);
        ReviewService service = (ReviewService) holder.service;
        PlayLogger logger = ReviewService.logger;
        logger.info("requestInAppReview (%s)", service.target);
        Task task;
        if (service.client == null) {
            Object[] args = new Object[0];
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore",
                        PlayLogger.format(logger.prefix, "Play Store app is either not installed or not the official version", args));
            }
            task = Tasks.forException(new ReviewUnavailable());
        } else {
            TaskSource source = new TaskSource();
            PlayCoreClient client = service.client;
            ClientTask reviewTask = new ClientTask(service, source, source, 2);
            // The source joins pendingSources and gets its completion listener under client.lock,
            // so both are set before the connect step is posted below.
            synchronized (client.lock) {
                client.pendingSources.add(source);
                source.task.addOnCompleteListener(new ConnectTask(client, source, 26));
            }
            synchronized (client.lock) {
                if (client.bindCount.getAndIncrement() > 0) {
                    PlayLogger clientLogger = client.logger;
                    Object[] args = new Object[0];
                    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                        Log.d("PlayCore", PlayLogger.format(clientLogger.prefix, "Already connected to the service.", args));
                    }
                }
            }
            ClientTask connectTask = new ClientTask(client, source, reviewTask, 0);
            client.getHandler().post(connectTask);
            task = source.task;
        }
        task.addOnCompleteListener(new ReviewAction(7, holder, activity));
    }

    /**
     * Runs callable with disk reads and writes allowed, building the lax policy from the current
     * one so its other rules stay, and restores the old policy even if callable throws. Any
     * Throwable is logged, recorded with CrashReporter and turned into null, indistinguishable
     * from a null result.
     */
    public static Object runWithLaxStrictMode(Context context, Callable callable) {
        try {
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            try {
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads().permitDiskWrites().build());
                return callable.call();
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
        } catch (Throwable e) {
            Logger.error("Unexpected exception.", e);
            CrashReporter.getInstance(context).recordException("StrictModeUtil.runWithLaxStrictMode", e);
            return null;
        }
    }
}
