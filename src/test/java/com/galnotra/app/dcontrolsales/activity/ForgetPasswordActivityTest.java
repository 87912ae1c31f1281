/*
 * Registers a fresh account, then resets its password through the forgot-password screen. The
 * captcha is read from the test server rather than from an SMS. The old password is then refused
 * and the new one logs in.
 */
package com.galnotra.app.dcontrolsales.activity;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.R;
import com.solrotro.baselibrary.helper.AccountHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.galnotra.app.dcontrolsales.activity.AccountJobs.click;
import static com.galnotra.app.dcontrolsales.activity.AccountJobs.text;
import static com.galnotra.app.dcontrolsales.activity.AccountJobs.type;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** J4: a forgotten password is reset with an SMS captcha; only the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, so it starts from a cleared app state.
        AppDriver.reset();
    }

    @Test
    public void newPasswordLogsInAndTheOldOneNoLonger() {
        String phone = AccountJobs.newPhone();
        // A new phone per run keeps this reset from touching any other account.
        AccountJobs.register(phone, "Qian Yu", "oldpass1");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_forget_password);
        ForgetPasswordActivity forget = AppDriver.follow(ForgetPasswordActivity.class);
        type(forget, R.id.et_cellphone_number, phone);
        click(forget, R.id.btn_get_captcha);
        // The captcha button turning into a "Resend (" countdown shows that the request was
        // accepted.
        AppDriver.await("the captcha", () -> text(forget, R.id.btn_get_captcha).startsWith("Resend ("));
        type(forget, R.id.et_captcha, AppDriver.server().getCaptcha(phone));
        type(forget, R.id.et_password, "newpass2");
        click(forget, R.id.btn_submit);
        // A successful reset finishes the screen and returns to the login screen behind it.
        AppDriver.await("the new password", forget::isFinishing);

        type(login, R.id.et_cellphone_number, phone);
        type(login, R.id.et_password, "oldpass1");
        click(login, R.id.btn_login);
        AppDriver.await("the server's error",
                () -> "Wrong phone number or password".equals(ShadowToast.getTextOfLatestToast()));
        // No login is stored, and the login screen stays open.
        assertNull(AccountHelper.getLoginEntity());
        assertFalse(login.isFinishing());

        AccountJobs.logIn(phone, "newpass2");
    }
}
