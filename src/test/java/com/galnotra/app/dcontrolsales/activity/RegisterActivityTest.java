/*
 * Exercises registration along two paths. The happy path registers through AccountJobs and then
 * logs the new account in. The validation path types inputs into the register screen one at a time
 * and checks the toast after each tap. The checks run in a fixed order (captcha requested, phone,
 * name, captcha, password), so each step fills only the field the last toast asked for.
 * AppDriver.advance moves the clock forward to end the captcha countdown.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.widget.Button;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J3: register with an SMS captcha, then log in with the new account. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void setUp() {
        // Reset rather than login, so both tests begin with no account signed in, which the last
        // assertion relies on.
        AppDriver.reset();
    }

    @Test
    public void registersAnAccountThatLogsIn() {
        // A phone not used before keeps the registration from colliding with an existing account.
        String phone = AccountJobs.newPhone();
        RegisterActivity register = AccountJobs.register(phone, "Sun Li", "secret7");
        assertEquals("Registered", ShadowToast.getTextOfLatestToast());
        // Registration sent a captcha, so the button is still in its resend countdown.
        assertTrue(text(register, R.id.btn_get_captcha).startsWith("Resend ("));

        AccountJobs.logIn(phone, "secret7");
        // The employee data is cached asynchronously, so the next line waits for it before reading
        // the name.
        AccountHelper.getEmployeeData(null, true, null);
        AppDriver.await("the new account's data", () -> AccountHelper.getCacheEmployeeData() != null);
        assertEquals("Sun Li", AccountHelper.getCacheEmployeeData().getEmployeeName());
    }

    @Test
    public void promptsForMissingInputAndEndsTheCaptchaAfterTheCountdown() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Button getCaptcha = register.findViewById(R.id.btn_get_captcha);
        // With nothing entered, the first check to fail is the captcha request, ahead of the
        // phone.
        click(register, R.id.btn_register);
        assertEquals("Please request a captcha", ShadowToast.getTextOfLatestToast());
        click(register, R.id.btn_get_captcha);
        assertEquals("Please enter the phone", ShadowToast.getTextOfLatestToast());
        // Ten digits are rejected as an invalid phone, and the captcha button stays enabled.
        type(register, R.id.et_cellphone_number, "2380000000");
        click(register, R.id.btn_get_captcha);
        assertEquals("The phone number is not valid", ShadowToast.getTextOfLatestToast());
        assertTrue(getCaptcha.isEnabled());

        String phone = AccountJobs.newPhone();
        type(register, R.id.et_cellphone_number, phone);
        click(register, R.id.btn_get_captcha);
        // A valid new phone starts the countdown, which disables the button until the countdown
        // ends.
        AppDriver.await("the countdown", () -> text(register, R.id.btn_get_captcha).startsWith("Resend ("));
        assertFalse(getCaptcha.isEnabled());
        click(register, R.id.btn_register);
        assertEquals("Please enter the name", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_realname, "Sun Li");
        click(register, R.id.btn_register);
        assertEquals("Please enter the captcha", ShadowToast.getTextOfLatestToast());
        // The server hands back the captcha it issued for this phone, so the real code is typed.
        type(register, R.id.et_captcha, AppDriver.server().getCaptcha(phone));
        click(register, R.id.btn_register);
        assertEquals("Please enter the password", ShadowToast.getTextOfLatestToast());
        // Five characters fail the password format, while the six-character password below passes
        // it.
        type(register, R.id.et_password, "12345");
        click(register, R.id.btn_register);
        assertEquals("The password format is not valid", ShadowToast.getTextOfLatestToast());

        // Advancing 60,000 ms (60 s) runs the countdown to its end, so the button resets to "Get
        // captcha" and is enabled again.
        AppDriver.advance(60000);
        assertEquals("Get captcha", text(register, R.id.btn_get_captcha));
        assertTrue(getCaptcha.isEnabled());
        type(register, R.id.et_password, "123456");
        click(register, R.id.btn_register);
        // Once the countdown has ended, registration is refused as if no captcha had been
        // requested, even with every field filled.
        assertEquals("Please request a captcha", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        // No login entity exists, because nothing in this flow signed the user in.
        assertNull(AccountHelper.getLoginEntity());
    }
}
