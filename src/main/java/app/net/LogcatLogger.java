/*
 * Writes each OkHttp log line to logcat at info level, tag "response".
 */
package app.net;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LogcatLogger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String s) {
        Log.i("response", s);
    }

}
