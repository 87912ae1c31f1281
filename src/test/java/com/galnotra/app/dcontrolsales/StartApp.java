package com.galnotra.app.dcontrolsales;

import android.app.Activity;
import android.content.Intent;

import com.galnotra.app.dcontrolsales.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The README's start command: starts the stand-in server, launches the app from its launcher
 * screen under Robolectric as Android would, follows the screens it opens, and prints where the
 * app arrived. Not one of the tests (its name keeps it out of `mvn test`).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        System.out.println("Stand-in server: http://127.0.0.1:" + AppDriver.server().getPort());
        Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        System.out.println("Started: " + screen.getClass().getSimpleName());
        AppDriver.advance(3000);
        Intent next;
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            try {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            System.out.println("Opened: " + screen.getClass().getSimpleName() + " (" + screen.getTitle() + ")");
        }
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
    }
}
