package com.galnotra.app.dcontrolsales;

import android.content.Intent;
import android.widget.EditText;

import com.galnotra.app.dcontrolsales.activity.LoginActivity;
import com.galnotra.app.dcontrolsales.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/**
 * Test support for the base-class rule tests: logs the seeded manager (13800000000 / 123456) in
 * through the login screen, as a user would, so the list screens can load from the server.
 */
public final class LoggedInManager {

    private LoggedInManager() {
    }

    /** @return the intent of the main screen that the login opens */
    public static Intent login() {
        AppDriver.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_cellphone_number)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        AppDriver.await("the manager's login", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent main = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }
}
