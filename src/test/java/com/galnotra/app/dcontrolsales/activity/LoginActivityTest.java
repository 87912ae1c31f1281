package com.galnotra.app.dcontrolsales.activity;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.R;
import com.solrotro.baselibrary.helper.AccountHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static com.galnotra.app.dcontrolsales.activity.AccountJobs.click;
import static com.galnotra.app.dcontrolsales.activity.AccountJobs.text;
import static com.galnotra.app.dcontrolsales.activity.AccountJobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J2: log in with phone and password; prompts, the server's error, the cached account. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        AppDriver.reset();
        AccountHelper.cacheAccountPassword(null, null);
    }

    @Test
    public void logsInAndFillsTheCachedAccountNextTime() {
        AccountJobs.logIn("13800000000", "123456");
        assertNotNull(AccountHelper.getLoginEntity().getAccessToken());
        assertEquals("13800000000", AccountHelper.getCacheAccount());

        AccountHelper.logoutLocal(RuntimeEnvironment.getApplication(), null);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000000", text(again, R.id.et_cellphone_number));
        assertEquals("123456", text(again, R.id.et_password));
        assertTrue(again.findViewById(R.id.et_password).hasFocus());
    }

    @Test
    public void emptyFieldsAndWrongPasswordKeepTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_login);
        assertEquals("Please enter the cellphone number", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_cellphone_number, "13800000000");
        click(login, R.id.btn_login);
        assertEquals("Please enter the password", ShadowToast.getTextOfLatestToast());
        assertNull(AccountHelper.getCacheAccount());

        type(login, R.id.et_password, "654321");
        click(login, R.id.btn_login);
        AppDriver.await("the server's error",
                () -> "Wrong phone number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AccountHelper.getLoginEntity());
        assertFalse(login.isFinishing());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
