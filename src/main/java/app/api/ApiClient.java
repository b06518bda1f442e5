package app.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public class ApiClient {

    public static ApiClient instance;
    /**
     * Static, and reassigned by every constructor call, so a second new ApiClient() replaces what
     * every instance's getService uses.
     */
    public static Retrofit retrofit;
    private final static String BASE_URL = System.getProperty("api.base.url", "https://sales-tracker.example/api/");


    public ApiClient() {

        // base URL must be non-null and end with a slash
        Objects.requireNonNull(BASE_URL, "baseUrl == null");
        HttpUrl baseUrl = HttpUrl.get(BASE_URL);
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        // The exception fires unless the last path segment is the empty string.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
        }

        Gson gson = new Gson();
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);
        Objects.requireNonNull(gsonConverterFactory, "factory == null");
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }

        OkHttpClient client = new OkHttpClient();
        // Callbacks run on the main thread, as on a device.
        Executor callbackExecutor = new Handler(Looper.getMainLooper())::post;

        retrofit = new Retrofit.Builder().client(client).baseUrl(baseUrl).addConverterFactory(gsonConverterFactory).callbackExecutor(callbackExecutor).build();
    }

    /**
     * Synchronized so concurrent first calls still create only one instance.
     */
    public synchronized static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiService getService() {
        // Reads the static retrofit field at call time.
        return retrofit.create(ApiService.class);
    }
}
