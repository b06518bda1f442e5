package rz.hrsoftbd.marketingtrack;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import app.adapters.ReportListAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.model.LoginResponse;
import app.model.UserInfo;
import app.session.SessionStore;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.robolectric.RuntimeEnvironment;
import salesapi.SalesApiStub;

/** Points the app at one API stand-in on loopback for the whole test run, and waits for answers. */
final class TestStub {
    private static int users;

    static {
        if (System.getProperty("api.base.url") == null) {
            try {
                SalesApiStub stub = new SalesApiStub(0, Paths.get("stubs/seed.txt"));
                System.setProperty("api.base.url", "http://127.0.0.1:" + stub.port() + "/api/");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("ping.host", "127.0.0.1");
    }

    /** Each test has a new application: drop the singletons that hold the last one. */
    static ApiService reset() {
        SessionStore.instance = null;
        ReportListAdapter.selectedReport = null;
        ApiClient.getInstance();
        ApiClient.retrofit = ApiClient.retrofit.newBuilder().baseUrl(System.getProperty("api.base.url")).build();
        return ApiClient.getInstance().getService();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Points the app at a loopback port where nothing listens, until the next reset(). */
    static void serverDown() {
        ApiClient.retrofit = ApiClient.retrofit.newBuilder().baseUrl("http://127.0.0.1:1/api/").build();
    }

    /** Waits for ReportFragment's offline upload thread, then until every API call the app made has answered and its callback has run. */
    static void settle() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) if (thread.getName().equals("offline-upload")) thread.join();
        Dispatcher calls = ((OkHttpClient) ApiClient.retrofit.callFactory()).dispatcher();
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return calls.runningCallsCount() == 0;
        });
    }

    /** Lays a list out on a 480 x 1600 screen, so that its rows are bound. */
    static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    /** A camera app, so that the camera intent resolves. */
    static void installCamera() {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "CameraActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** A new user, registered and logged in through the API, stored in the session as LoginActivity does. */
    static UserInfo signedInUser() throws Exception {
        String n = String.format("%08d", ++users + (System.nanoTime() % 1000000) * 100);
        reset().register("Rahim", "Uddin", "rahim" + n + "@example.com", "017" + n, "secret1", "1").execute();
        LoginResponse login = reset().login("017" + n, "secret1").execute().body();
        SessionStore.getInstance(RuntimeEnvironment.getApplication()).saveUser(login.userInfo);
        return login.userInfo;
    }
}
