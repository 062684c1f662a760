package app.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Marks every request to the AI service as JSON.
 */
public final class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Content-Type already set instead of adding a second one.
        return chain.proceed(chain.request().newBuilder()
                .header("Content-Type", "application/json")
                .build());
    }
}
