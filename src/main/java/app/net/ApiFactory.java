package app.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class ApiFactory {

    /**
     * Builds a new client on every call. Retrofit requires baseUrl to end with "/".
     */
    public static ChatApi create2(final String baseUrl) {

        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(new RequestInterceptor());

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new LogcatLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Added after RequestInterceptor, so the logged request includes its changes. BODY level
        // logs full request and response bodies.
        httpClient.addInterceptor(loggingInterceptor);

        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        httpClient.writeTimeout(60, TimeUnit.SECONDS);

        OkHttpClient client = httpClient.build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // Replies are handed to the callbacks on the main thread, where they touch views.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(ChatApi.class);
    }
}
