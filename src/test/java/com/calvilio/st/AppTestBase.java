package com.calvilio.st;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.calvilio.android.base.core.network.HttpConfig;
import com.calvilio.android.base.core.network.HttpManager;
import com.calvilio.st.biz.login.ui.LoginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/**
 * Base of the app's tests: the server stand-in on loopback, the app pointed at it by HttpConfig
 * after the Application has started, and waits that run the main looper while answers arrive.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String PHONE = "13800000000";
    protected static StubServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        HttpConfig.setServerBaseUrl(server.baseUrl());
        HttpManager.getInstance().setToken("");
    }

    /**
     * Runs the main looper until the condition holds; network answers come on OkHttp's threads. The
     * limit outlasts the app's 20 s request timeout, after which OkHttp retries a stalled request.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 45000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The app's own dialog (a DialogFragment) once it shows that message. */
    protected static Dialog dialogSaying(String message) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView m = d == null ? null : d.findViewById(com.calvilio.android.comm.ui.R.id.message);
            return m != null && d.isShowing() && message.contentEquals(m.getText());
        });
        return ShadowDialog.getLatestDialog();
    }

    protected static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** A token for PHONE, got as the app gets one: an SMS code, then authenticate. */
    protected static String token() throws Exception {
        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request.Builder().url(server.baseUrl() + "/api/student/login/code/" + PHONE).build()).execute().close();
        String body = "{\"username\":\"" + PHONE + "\",\"password\":\"" + server.smsCode(PHONE) + "\"}";
        Request auth = new Request.Builder().url(server.baseUrl() + "/api/code/authenticate")
                .post(RequestBody.create(body, MediaType.get("application/json"))).build();
        try (okhttp3.Response response = client.newCall(auth).execute()) {
            return new com.google.gson.Gson().fromJson(response.body().string(), com.google.gson.JsonObject.class).get("idToken").getAsString();
        }
    }

    /** Starts the app as a returning student: a stored token, then the splash goes on to MainActivity. */
    protected MainActivity startLoggedIn() throws Exception {
        return startWith(token());
    }

    /** Starts the app as the student of that phone (made if new), as startLoggedIn does. */
    protected MainActivity startAs(String phone) {
        return startWith(server.token(phone));
    }

    private MainActivity startWith(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
        Robolectric.buildActivity(LoginActivity.class).setup();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(MainActivity.class);
    }

    /** What a request of the app's would send: a JSON body with the student's bearer token. */
    protected static void post(String token, String path, String json) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path).header("Authorization", "Bearer " + token)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        new OkHttpClient().newCall(request).execute().close();
    }

    /** The activity the app started last, created and resumed as Android would. */
    protected static <T extends Activity> T next(Class<T> type) {
        return nextController(type).get();
    }

    /** Recreates the activity as Android does on a rotation, and gives the new one once resumed. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T recreated(T activity) {
        activity.recreate();
        waitFor(activity::isDestroyed);
        return (T) ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream()
                .filter(a -> a.getClass() == activity.getClass() && a != activity).findFirst().get();
    }

    /** The same, with its controller, for a test that recreates it. */
    protected static <T extends Activity> ActivityController<T> nextController(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }
}
