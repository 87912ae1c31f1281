/*
 * Covers logging in from the login screen. A good login stores a token and caches the phone but
 * not the password. Empty fields and a wrong password are refused in order, and nothing is stored
 * or started. The login helper's next and completed callbacks come once each, in that order.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.NonNull;

import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;
import com.solrotro.baselibrary.entity.LoginEntity;
import com.solrotro.baselibrary.helper.AccountHelper;
import com.solrotro.baselibrary.helper.BaseLoginHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observer;

import static com.galnotra.app.dcontrolsales.activity.AccountJobs.click;
import static com.galnotra.app.dcontrolsales.activity.AccountJobs.text;
import static com.galnotra.app.dcontrolsales.activity.AccountJobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J2: log in with phone and password; prompts, the server's error, the cached account, the completion. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        AppDriver.reset();
        // Clearing the cached account and password means no test starts with the fields prefilled.
        AccountHelper.cacheAccountPassword(null, null);
    }

    @Test
    public void logsInAndFillsTheCachedAccountNextTime() {
        AccountJobs.logIn("13800000000", "123456");
        assertNotNull(AccountHelper.getLoginEntity().getAccessToken());
        assertEquals("13800000000", AccountHelper.getCacheAccount());

        // The local logout drops the login but keeps the cached phone, which the next login screen
        // fills in.
        AccountHelper.logoutLocal(RuntimeEnvironment.getApplication(), null);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800000000", text(again, R.id.et_cellphone_number));
        // The password is not kept on the device: the user types it again.
        assertNull(AccountHelper.getCachePassword());
        assertEquals("", text(again, R.id.et_password));
        // With the phone filled in, the password field gets the focus.
        assertTrue(again.findViewById(R.id.et_password).hasFocus());
    }

    @Test
    public void theLoginCompletesOnceAfterItsRegistration() {
        List<String> events = new ArrayList<>();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This subclass of the login helper sends the login through HttpMethods with no context
        // and records each callback, so their order and count can be checked.
        BaseLoginHelper helper = new BaseLoginHelper(screen) {
            @Override
            public void onLogin(@NonNull IContext context, String account, String password, Observer<LoginEntity> observer) {
                HttpMethods.login(null, account, password, observer);
            }

            @Override
            public void onCompleted() {
                events.add("completed");
            }

            @Override
            public void onNext(LoginEntity loginEntity) {
                // The parent's onNext runs first, so "registered" is recorded only after it has
                // handled the login entity.
                super.onNext(loginEntity);
                events.add("registered");
            }
        };
        helper.login("13800000000", "123456");
        AppDriver.await("the login", () -> events.contains("completed"));
        // This lets any callbacks still pending run, so a second "completed" would show up in the
        // comparison below.
        AppDriver.settle();
        assertEquals(Arrays.asList("registered", "completed"), events);
    }

    @Test
    public void emptyFieldsAndWrongPasswordKeepTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_login);
        // The phone is checked first, then the password.
        assertEquals("Please enter the cellphone number", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_cellphone_number, "13800000000");
        click(login, R.id.btn_login);
        assertEquals("Please enter the password", ShadowToast.getTextOfLatestToast());
        // Failing the field checks does not cache the account.
        assertNull(AccountHelper.getCacheAccount());

        type(login, R.id.et_password, "654321");
        click(login, R.id.btn_login);
        AppDriver.await("the server's error",
                () -> "Wrong phone number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(AccountHelper.getLoginEntity());
        assertFalse(login.isFinishing());
        // A failed login starts no other screen.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
