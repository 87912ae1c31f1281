/*
 * Covers two ways of ending a login, with AppDriver.reset run before each test. The first test
 * logs in, selects the tab at index 2 and opens the personal screen. It confirms the logout
 * dialog, then checks that the stored login and employee id are gone, that the main screen
 * finishes, and that the login screen is prefilled with the phone number. Finally it asks the
 * server with the old Authorization header and expects a 403. The second test stores a login
 * entity with a token the server never issued, lets the Me tab fail with it, and checks that one
 * of the started login screens shows the logout notice.
 */
package com.galnotra.app.dcontrolsales.hepler;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.activity.AccountJobs;
import com.galnotra.app.dcontrolsales.activity.LoginActivity;
import com.galnotra.app.dcontrolsales.activity.MainActivity;
import com.galnotra.app.dcontrolsales.activity.PersonalActivity;
import com.solrotro.baselibrary.entity.LoginEntity;
import com.solrotro.baselibrary.helper.AccountHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.galnotra.app.dcontrolsales.activity.AccountJobs.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J8: log out from the personal screen; a login that timed out at the server ends the same way. */
@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {

    @Before
    public void setUp() {
        AppDriver.reset();
    }

    @Test
    public void logoutTellsTheServerClearsTheLoginAndOpensLogin() throws Exception {
        MainActivity main = AccountJobs.logIn("13800000001", "123456");
        // The header has to be read before logging out, because afterwards AccountHelper no longer
        // holds it; status uses it at the end.
        String authorization = AccountHelper.getAuthorization();
        ((TabLayout) main.findViewById(R.id.navigation_bar)).getTabAt(2).select();
        // The tab's content is not there at the moment of selection, so the account row is awaited
        // before it is clicked.
        AppDriver.await("the Me tab", () -> main.findViewById(R.id.layout_account) != null);
        click(main, R.id.layout_account);
        PersonalActivity personal = AppDriver.follow(PersonalActivity.class);
        click(personal, R.id.btn_logout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Log out?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The wait ends on the personal screen finishing; the cleared login and the finishing main
        // screen are then checked as results of the same confirm.
        AppDriver.await("the login screen", personal::isFinishing);
        assertNull(AccountHelper.getLoginEntity());
        assertNull(AccountHelper.getEmployeeId());
        assertTrue(main.isFinishing());
        LoginActivity login = AppDriver.follow(LoginActivity.class);
        assertEquals("13800000001", AccountJobs.text(login, R.id.et_cellphone_number));
        // A 403 for the captured header shows the server no longer accepts that token, so logout
        // reached the server and did not only clear local data.
        assertEquals(403, status(authorization));
    }

    @Test
    public void loginTimeoutOpensLoginWithTheLogoutNotice() {
        LoginEntity entity = new LoginEntity();
        entity.setTokenType("bearer");
        entity.setAccessToken("expired");
        // Setting the entity directly makes the app act as if logged in without any real login, so
        // the first request made with it fails at the server.
        AccountHelper.setLoginEntity(entity);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The Me tab asks for the employee's data with the token the server no longer knows.
        ((TabLayout) main.findViewById(R.id.navigation_bar)).getTabAt(2).select();
        // peekNextStartedActivity does not take the intent off the queue, so the loop below still
        // sees every login screen that was started.
        AppDriver.await("the login screen", () -> AccountHelper.getLoginEntity() == null
                && Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Two login screens are started: the one with the notice, and the plain one that
        // AccountHelper.logoutLocal starts when it closes all screens.
        Intent notice = null;
        Intent next;
        // Drains the application's queue of started screens; each one must be the login screen,
        // and the one carrying the isLogout flag is kept as notice.
        while ((next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            if (next.getBooleanExtra("isLogout", false)) {
                notice = next;
            }
        }
        assertTrue(main.isFinishing());
        // Starting the login screen from the kept intent gives it the isLogout extra, which is
        // what makes it show the dialog checked next.
        Robolectric.buildActivity(LoginActivity.class, notice).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You have been logged out", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    /** The HTTP status the server answers for a request with this Authorization header. */
    private static int status(String authorization) throws Exception {
        // The base URL comes from the sales.baseUrl system property; try-with-resources closes the
        // response once its code has been read.
        Request request = new Request.Builder()
                .url(System.getProperty("sales.baseUrl") + "/employee/employee/me")
                .header("Authorization", authorization)
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.code();
        }
    }
}
