package com.galnotra.app.dcontrolsales.activity;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrotro.baselibrary.helper.AccountHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

/**
 * Test support for the account screens: logs an account in through LoginActivity as a user
 * would, registers fresh accounts for jobs that change the account, and reads what the stand-in
 * server stored.
 */
final class Accounts {

    static final String PASSWORD = "123456";
    private static final AtomicInteger sNext = new AtomicInteger();

    private Accounts() {
    }

    /** Logs the account in through the login screen and waits for the main screen to be asked for. */
    static void login(String phone) {
        AppDriver.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_cellphone_number)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        click(login.findViewById(R.id.btn_login));
        AppDriver.await("login of " + phone, login::isFinishing);
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Clicks as a user does, then lets the main looper run: Butter Knife ignores every click until
     * the one before has been let through.
     */
    static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A phone number no account has yet. */
    static String newPhone() {
        return String.format("139%04d%04d", ProcessHandle.current().pid() % 10000, sNext.incrementAndGet());
    }

    /** Registers a fresh account (password 123456) at the server and returns its phone number. */
    static String register(String name) {
        String phone = newPhone();
        JsonObject captcha = call("GET", "system/code/sms?mobile=" + phone, null, null, null);
        JsonObject body = new JsonObject();
        body.addProperty("employeeMobile", phone);
        body.addProperty("employeeName", name);
        body.addProperty("employeePassword", md5(PASSWORD));
        call("POST", "employee/employee/register", body,
                AppDriver.server().getCaptcha(phone), captcha.getAsJsonObject("data").get("random").getAsString());
        return phone;
    }

    /** The logged-in employee's data as the server holds it. */
    static JsonObject me() {
        return call("GET", "employee/employee/me", null, null, null).getAsJsonObject("data");
    }

    /** Answers one request to the stand-in server with the stored login, as the app sends it. */
    static JsonObject call(String method, String path, JsonObject body, String code, String random) {
        try {
            URL url = new URL("http://127.0.0.1:" + AppDriver.server().getPort() + "/" + path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("Authorization", AccountHelper.getAuthorization());
            if (code != null) {
                connection.setRequestProperty("code", code);
                connection.setRequestProperty("random", random);
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            JsonObject answer = JsonParser.parseString(bytes.toString(StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(answer.toString(), 200, status);
            return answer;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
