package com.galnotra.app.dcontrolsales;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.httprequest.BaseHttpConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.box.retrofit.HttpRequest;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Test support: runs the stand-in server in-process on a free port, points the app at it, and
 * drives the app as Android would (starting the screen each intent names, waiting for answers).
 */
public final class AppDriver {

    private static StandInServer sServer;

    private AppDriver() {
    }

    /** The stand-in server of this test run; the app's base URL and the push client point at it. */
    public static synchronized StandInServer server() {
        if (sServer == null) {
            sServer = StandInServer.start(Integer.getInteger("standin.port", 0));
            System.setProperty("sales.baseUrl", "http://127.0.0.1:" + sServer.getPort());
            System.setProperty("push.baseUrl", "http://127.0.0.1:" + sServer.getPort());
        }
        return sServer;
    }

    /** Starts the stand-in server afresh from its start data, on the same port. */
    public static synchronized void restartServer() {
        int port = server().getPort();
        sServer.stop();
        sServer = StandInServer.start(port);
    }

    /** Starts each test logged out, with the server running and the app pointed at it. */
    public static void reset() {
        server();
        AccountHelper.logoutLocal(RuntimeEnvironment.getApplication(), null);
    }

    /**
     * Lets the requests that an earlier test left running finish and reach the main looper, then
     * forgets the screens they started, so that no answer of an earlier test acts in this one.
     */
    public static void settle() {
        try {
            Method getRequest = BaseHttpConfig.class.getDeclaredMethod("getRequest");
            getRequest.setAccessible(true);
            Field retrofit = HttpRequest.class.getDeclaredField("mRetrofit");
            retrofit.setAccessible(true);
            OkHttpClient client = (OkHttpClient) ((Retrofit) retrofit.get(getRequest.invoke(null))).callFactory();
            long end = System.currentTimeMillis() + 10000;
            while (client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            Thread.sleep(50);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // forgets the screens started by an earlier test's answers
        }
    }

    /** Runs the main looper, letting the server answer, until the condition holds (10 s at most). */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets time pass on the main looper, for timers such as the splash. */
    public static void advance(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /**
     * Opens a filter slider as its button does and lets its drawer slide open frame by frame. The
     * slider loads its filters when it is made and again at each opening, and opens with the
     * second answer: the button is pressed once the first has landed and the drawer is at rest.
     */
    public static void openSlider(View slider, Runnable button) {
        RecyclerView groups = slider.findViewById(R.id.rv_slider_data);
        DrawerLayout drawer = (DrawerLayout) slider.getParent();
        await("the slider's filters", () -> groups.getAdapter().getItemCount() > 0 && !slide(drawer, slider));
        button.run();
        await("the slider open", () -> slide(drawer, slider) && drawer.isDrawerOpen(slider));
    }

    /** Draws a frame of the drawer's slide; whether the slider is on screen after it. */
    private static boolean slide(DrawerLayout drawer, View slider) {
        advance(20);
        drawer.computeScroll();
        return drawer.isDrawerVisible(slider);
    }

    /**
     * Waits until the device shows that many notifications (the stand-in server pushes the
     * messages that it stores), then forgets the screens that the pushes started, such as the
     * remarks screen of a scan, for tests that go on elsewhere.
     */
    public static void awaitPushes(int count) {
        ShadowNotificationManager notifications = Shadows.shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        await(count + " pushes", () -> notifications.size() == count);
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // forgets the screens that the pushes started
        }
    }

    /** Starts the screen that the app asked for last, as Android would, and returns it. */
    public static <T extends Activity> T follow(Class<T> expected) {
        return followController(expected).get();
    }

    /** The same, then recreates the screen from its saved state, as Android does on a rotation. */
    public static <T extends Activity> T followRecreated(Class<T> expected) {
        return followController(expected).recreate().get();
    }

    /** Starts the screen that the app asked for last, as Android would, and returns its controller. */
    public static <T extends Activity> ActivityController<T> followController(Class<T> expected) {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertTrue("started " + intent.getComponent() + ", not " + expected.getSimpleName(),
                expected.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(expected, intent).setup();
    }
}
