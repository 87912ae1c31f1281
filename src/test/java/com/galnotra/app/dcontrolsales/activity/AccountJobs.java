package com.galnotra.app.dcontrolsales.activity;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.R;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * Test support for the account jobs: types and taps as a user does, and runs the login and
 * register screens for the tests that need an account or a logged-in user.
 */
public final class AccountJobs {

    private AccountJobs() {
    }

    /** A phone number no other test uses. */
    public static String newPhone() {
        return "139" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view, then lets the main looper run (ButterKnife takes clicks again after that). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in on a fresh login screen and returns the main screen it opens. */
    public static MainActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_cellphone_number, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        AppDriver.await("the main screen", login::isFinishing);
        return AppDriver.follow(MainActivity.class);
    }

    /** Registers an account on the register screen, with the captcha the server sent. */
    public static RegisterActivity register(String phone, String name, String password) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_cellphone_number, phone);
        click(register, R.id.btn_get_captcha);
        AppDriver.await("the captcha", () -> text(register, R.id.btn_get_captcha).startsWith("Resend ("));
        type(register, R.id.et_realname, name);
        type(register, R.id.et_captcha, AppDriver.server().getCaptcha(phone));
        type(register, R.id.et_password, password);
        click(register, R.id.btn_register);
        AppDriver.await("the registration", register::isFinishing);
        return register;
    }
}
