/*
 * Builds one Retrofit setup, with Gson for JSON and a default OkHttp client, and hands out
 * ApiService proxies from it. getInstance creates the single ApiClient lazily. The constructor
 * stores the built Retrofit in the static retrofit field that getService reads, so an ApiClient
 * must be constructed before getService is called.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.Executor;

public class ApiClient {

    public static ApiClient instance;
    public static Retrofit retrofit;
    /**
     * Read once when the class loads. Retrofit rejects a base URL whose path does not end in a
     * slash, so any override must end with one.
     */
    private final static String BASE_URL = System.getProperty("api.base.url", "https://sales-tracker.example/api/");


    public ApiClient() {

        Gson gson = new Gson();
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(gson);

        OkHttpClient client = new OkHttpClient();
        // Callbacks run on the main thread, as on a device.
        Executor callbackExecutor = new Handler(Looper.getMainLooper())::post;

        retrofit = new Retrofit.Builder().client(client).baseUrl(BASE_URL).addConverterFactory(gsonConverterFactory).callbackExecutor(callbackExecutor).build();
    }

    /**
     * Synchronized so that concurrent first calls cannot each build an ApiClient.
     */
    public synchronized static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiService getService() {
        // Each call creates a fresh proxy from whatever Retrofit the static field holds at that
        // moment.
        return retrofit.create(ApiService.class);
    }
}
