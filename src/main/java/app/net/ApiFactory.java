package app.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.app.ai.novel.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.settings.AppModule;

public abstract class ApiFactory {

    /**
     * The AI service's address: the ai_base_url setting, or a value stored under the same key in
     * the app's preferences, which points the app at a service on another port.
     */
    public static String baseUrl(Context context) {
        return ((SharedPreferences) new AppModule(context).preferences).getString("ai_base_url", context.getString(R.string.ai_base_url));
    }

    /**
     * Builds a new client on every call. Retrofit requires baseUrl to end with "/".
     */
    public static ChatApi create(final String baseUrl) {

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
