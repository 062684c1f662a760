// Stands in for play-services-tasks' Task: an already finished task whose listeners run later on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    /**
     * Result and exception are not kept, so listeners cannot read them.
     */
    public Task(TResult result, Exception exception) {
    }

    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isFinishing()) listener.onComplete(this);
        });
        return this;
    }
}
