package app.api;

import c.d.b.j;

import f.t;
import f.x;

import h.a0;
import h.e0;
import h.i0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public class ApiClient {

    public static ApiClient instance;
    /**
     * Static, and reassigned by every constructor call, so a second new ApiClient() replaces what
     * every instance's getService uses.
     */
    public static e0 retrofit;
    private final static String BASE_URL = "https://sales-tracker.example/api/";


    public ApiClient() {
        a0 platform = a0.a;
        List converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();

        // base URL must be non-null and end with a slash
        i0.a(BASE_URL, "baseUrl == null");
        t baseUrl = t.d(BASE_URL);
        i0.a(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.f_3;
        // The exception fires unless the last element of f_3 is the empty string.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
        }

        j gson = new j();
        h.j0.a.a_2 gsonConverterFactory = new h.j0.a.a_2(gson);
        i0.a(gsonConverterFactory, "factory == null");
        converterFactories.add(gsonConverterFactory);
        if (baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }

        x client = new x();
        Executor callbackExecutor = platform.a();
        // The list passed in is empty, so only the platform's adapter factories end up here, in
        // platform order.
        List adapterFactories = new ArrayList<>(callAdapterFactories);
        adapterFactories.addAll(platform.a(callbackExecutor));

        // built-in converters first, then the Gson one, then the platform defaults
        int ownConverterCount = converterFactories.size() + 1;
        int capacity = platform.c() + ownConverterCount;
        List allConverterFactories = new ArrayList<>(capacity);
        allConverterFactories.add(new h.a_2());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.b());
        // Both lists are wrapped read-only, so no factory can be added after construction.
        List unmodifiableConverters = Collections.unmodifiableList(allConverterFactories);
        List unmodifiableAdapters = Collections.unmodifiableList(adapterFactories);

        retrofit = new e0(client, baseUrl, unmodifiableConverters, unmodifiableAdapters, callbackExecutor, false);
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
        return retrofit.a(ApiService.class);
    }
}
