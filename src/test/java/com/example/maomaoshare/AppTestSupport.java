package com.example.maomaoshare;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.example.maomaoshare.login.LoginActivity;
import com.example.maomaoshare.login.RegisterActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import standin.AppServer;

/**
 * Shared helper for the Robolectric tests and AppRun: the stand-in app server (once per JVM), the
 * main looper idled while replies arrive on OkHttp's threads, and the step to the next screen
 * (Robolectric records a started activity but does not open it).
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** The stand-in app server, started once per JVM. */
    public static AppServer server() {
        try {
            return AppServer.start();
        } catch (Exception e) {
            throw new AssertionError("stand-in app server did not start", e);
        }
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, its clock following real time, until the condition holds; false on timeout. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idleFor(long ms) {
        idleUntil(() -> false, ms);
    }

    /** Clears every preferences file of the app (what UserInfo stores). */
    public static void clearPrefs() {
        File[] files = new File(context().getDataDir(), "shared_prefs").listFiles();
        if (files != null) {
            for (File f : files) {
                context().getSharedPreferences(f.getName().replace(".xml", ""), Context.MODE_PRIVATE).edit().clear().commit();
            }
        }
    }

    /** Posts form parameters to the stand-in server as the app does, and returns its answer. */
    public static String post(String url, Map<?, ?> params) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<?, ?> e : params.entrySet()) {
            form.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        return new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build()).execute().body().string();
    }

    public static <T extends Activity> T launch(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * The next intent started for one of the app's own screens (Robolectric keeps one queue for the
     * whole app), dropping others such as permission requests; null when none.
     */
    public static Intent startedScreen() {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(context().getPackageName())) {
                return intent;
            }
        }
        return null;
    }

    /** Waits until the screen has started another, then opens that one (created, started, resumed). */
    public static Activity next(Activity from, long timeoutMs) {
        Intent[] started = new Intent[1];
        if (!idleUntil(() -> (started[0] = startedScreen()) != null, timeoutMs)) {
            return null;
        }
        try {
            Class<? extends Activity> screen = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Activity screen = next(from, 10000);
        assertTrue("no screen started from " + from.getClass().getSimpleName(), screen != null);
        assertEquals(expected, screen.getClass());
        return expected.cast(screen);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    public static void click(Activity screen, int id) {
        assertTrue(screen.findViewById(id).performClick());
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Registers a phone number through the login and register screens with the code the stand-in
     * printed, and returns the home screen that the login screen opens.
     */
    public static Activity register(LoginActivity login, String mobile) {
        return register(login, mobile, "");
    }

    /** The same, with a login password typed on the register screen. */
    public static Activity register(LoginActivity login, String mobile, String password) {
        server();
        click(login, R.id.m_login_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.m_register_edittext, mobile);
        click(register, R.id.m_register_getyzm);
        assertTrue("no SMS code sent; toast: " + ShadowToast.getTextOfLatestToast(), idleUntil(() -> server().smsCodes.containsKey(mobile), 10000));
        type(register, R.id.m_register_yzm, server().smsCodes.get(mobile));
        type(register, R.id.m_register_pass, password);
        click(register, R.id.m_register_submit);
        assertTrue("register did not finish; toast: " + ShadowToast.getTextOfLatestToast(), idleUntil(register::isFinishing, 10000));
        shadowOf(login).receiveResult(register.getIntent(), shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        return next(login, MainActivity.class);
    }

    /** Waits for the home screen to show the user's system number (from apiuserinfo). */
    public static boolean homeLoaded(Activity home) {
        return idleUntil(() -> !text(home, R.id.m_main_username).isEmpty(), 10000);
    }
}
