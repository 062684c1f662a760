package app.compat;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

/**
 * Binds with callbacks on the given executor (API 29 and later).
 */
public final class BindCompat {
    /**
     * Needs API 29, where this bindService overload exists. flags comes first here but second in
     * the platform call.
     */
    public static boolean bindWithExecutor(int flags, Context context, Intent intent, ServiceConnection serviceConnection, Executor executor) {
        return context.bindService(intent, flags, executor, serviceConnection);
    }
}
