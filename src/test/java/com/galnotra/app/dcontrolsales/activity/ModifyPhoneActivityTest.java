/*
 * Checks the phone-number change flow. The personal screen's phone row leads through a prompt
 * screen to the change screen, where a captcha sent to the new number is entered; success opens
 * the login screen, and the new number then logs in to the same account. The verify screen must
 * show the current number and open the change screen. The third test walks the change screen's
 * input checks and the server's refusals in order, ending with the old number still in place and
 * no screen started. The type and requestCaptcha helpers are shared by all three tests.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J7: changing the phone number with a captcha sent to the new number. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneActivityTest {

    /**
     * Each input row is an item view; the text goes into its inner edit field under the library's
     * value id.
     */
    private static void type(View screen, int itemId, String text) {
        EditText value = screen.findViewById(itemId).findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_et_item_value);
        value.setText(text);
    }

    private static void requestCaptcha(View screen) {
        View button = screen.findViewById(R.id.btn_get_captcha);
        Accounts.click(button);
        // The button's label turns into a resend countdown once the captcha request is accepted,
        // which is what marks the request as done.
        AppDriver.await("the captcha", () -> ((TextView) button).getText().toString().startsWith("Resend ("));
    }

    @Test
    public void changesPhoneWithCaptchaAndNewNumberLogsIn() {
        String phone = Accounts.register("Ma Jun");
        Accounts.login(phone);
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // Waits until the personal screen shows this account's number before tapping the row, so
        // the prompt screen gets loaded data.
        AppDriver.await("the employee's data", () -> phone.equals(PersonalActivityTest.value(
                personal.getWindow().getDecorView(), R.id.ib_phone_number)));
        Accounts.click(personal.findViewById(R.id.ib_phone_number));

        ModifyPhonePromptActivity prompt = AppDriver.follow(ModifyPhonePromptActivity.class);
        assertEquals("Phone: " + phone, ((TextView) prompt.findViewById(R.id.tv_phone)).getText().toString());
        Accounts.click(prompt.findViewById(R.id.btn_confirm));

        ModifyPhoneActivity modify = AppDriver.follow(ModifyPhoneActivity.class);
        View screen = modify.getWindow().getDecorView();
        assertEquals("After the change, log in with the new phone number.",
                ((TextView) modify.findViewById(R.id.tv_prompt)).getText().toString());
        String newPhone = Accounts.newPhone();
        type(screen, R.id.ib_new_phone, newPhone);
        requestCaptcha(screen);
        // The captcha button stays disabled while its countdown runs.
        assertFalse(screen.findViewById(R.id.btn_get_captcha).isEnabled());
        // The captcha is read back from the test server for the new number, as the user would read
        // it from the message.
        type(screen, R.id.ib_captcha, AppDriver.server().getCaptcha(newPhone));
        Accounts.click(screen.findViewById(R.id.btn_confirm));

        // The change ends the login: the login screen opens for the new number.
        AppDriver.await("the login screen", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .peekNextStartedActivity() != null);
        // peekNextStartedActivity above leaves the intent queued, so it can be taken here and its
        // target checked.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(modify.isFinishing());

        Accounts.login(newPhone);
        // The same account now answers to the new number, with its name kept.
        assertEquals(newPhone, Accounts.me().get("employeeMobile").getAsString());
        assertEquals("Ma Jun", Accounts.me().get("employeeName").getAsString());
    }

    @Test
    public void verifyPhoneShowsCurrentNumberAndLeadsToChange() {
        Accounts.login("13800000002");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        AppDriver.await("the employee's data", () -> "13800000002".equals(PersonalActivityTest.value(
                personal.getWindow().getDecorView(), R.id.ib_phone_number)));
        VerifyPhoneActivity verify = Robolectric.buildActivity(VerifyPhoneActivity.class).setup().get();
        assertEquals("A captcha will be sent to 13800000002.",
                ((TextView) verify.findViewById(R.id.tv_prompt)).getText().toString());
        Accounts.click(verify.findViewById(R.id.btn_confirm));
        AppDriver.follow(ModifyPhoneActivity.class);
        // The verify screen stays open behind the change screen.
        assertFalse(verify.isFinishing());
    }

    @Test
    public void missingOrWrongInputShowsItsPromptAndKeepsNumber() {
        String phone = Accounts.register("Hu Bo");
        Accounts.login(phone);
        ModifyPhoneActivity modify = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        View screen = modify.getWindow().getDecorView();
        View confirm = screen.findViewById(R.id.btn_confirm);

        // No captcha asked for yet.
        Accounts.click(confirm);
        // With no captcha requested yet, confirm is refused before the inputs are looked at.
        assertEquals("Please request a captcha", ShadowToast.getTextOfLatestToast());
        // A captcha needs a number.
        Accounts.click(screen.findViewById(R.id.btn_get_captcha));
        assertEquals("Please enter the phone", ShadowToast.getTextOfLatestToast());

        String newPhone = Accounts.newPhone();
        type(screen, R.id.ib_new_phone, newPhone);
        requestCaptcha(screen);
        assertNotNull(AppDriver.server().getCaptcha(newPhone));
        // Clearing the number after the captcha was sent shows that the new-phone check comes
        // after the captcha-request check.
        type(screen, R.id.ib_new_phone, "");
        Accounts.click(confirm);
        assertEquals("Please enter the new phone", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.ib_new_phone, newPhone);
        Accounts.click(confirm);
        assertEquals("Please enter the captcha", ShadowToast.getTextOfLatestToast());

        // A wrong captcha, and a number another account has: the server's reasons are shown.
        type(screen, R.id.ib_captcha, "000000".equals(AppDriver.server().getCaptcha(newPhone)) ? "111111" : "000000");
        Accounts.click(confirm);
        // The last local prompt stays the latest toast until the server's reply replaces it, so
        // the wait is for any other text.
        AppDriver.await("the server's answer", () -> !"Please enter the captcha".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("captcha"));

        // A fresh screen starts with no captcha request, so the already-registered case is tried
        // with its own captcha.
        ModifyPhoneActivity again = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        View other = again.getWindow().getDecorView();
        type(other, R.id.ib_new_phone, "13800000001");
        requestCaptcha(other);
        type(other, R.id.ib_captcha, AppDriver.server().getCaptcha("13800000001"));
        Accounts.click(other.findViewById(R.id.btn_confirm));
        AppDriver.await("the server's answer", () -> "This phone number is already registered".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(phone, Accounts.me().get("employeeMobile").getAsString());
        // Nothing was started by any failed attempt, so the login screen never opened.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
