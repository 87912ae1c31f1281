/*
 * Checks the splash delay and where it leads. Nothing has started at 2900 ms, and the next screen
 * has started by 3100 ms. Login is chosen when no login entity is stored, and the main screen when
 * one is.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.content.Intent;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.solrotro.baselibrary.entity.LoginEntity;
import com.solrotro.baselibrary.helper.AccountHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J1: the splash leads to login, or to the main screen when a login is stored. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Before
    public void setUp() {
        AppDriver.reset();
    }

    @Test
    public void splashLeadsToLoginWithoutStoredLogin() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Together with the 200 ms below, this brings the clock to 3100 ms, just past the point
        // where the splash moves on.
        AppDriver.advance(2900);
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        AppDriver.advance(200);
        AppDriver.follow(LoginActivity.class);
    }

    @Test
    public void splashLeadsToMainWithStoredLogin() {
        // An empty LoginEntity is enough to count as a stored login here.
        AccountHelper.setLoginEntity(new LoginEntity());
        Robolectric.buildActivity(LauncherActivity.class).setup();
        AppDriver.advance(3100);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
