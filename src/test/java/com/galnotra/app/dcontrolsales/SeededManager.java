package com.galnotra.app.dcontrolsales;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galnotra.app.dcontrolsales.activity.LoginActivity;
import com.galnotra.app.dcontrolsales.activity.MainActivity;
import com.galnotra.app.dcontrolsales.hepler.CompanyHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import static org.junit.Assert.assertNotNull;

/**
 * Test support for the jobs J27 to J31: logs the seeded manager (13800000000 / 123456) in
 * through the login screen, as a user would, and leaves no started screen behind.
 */
public final class SeededManager {

    private SeededManager() {
    }

    /** Starts logged out, logs the manager in and waits until the main screen is asked for. */
    public static void login() {
        AppDriver.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_cellphone_number)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        ShadowApplication application = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        AppDriver.await("the main screen", () -> {
            Intent next = application.peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName())
                    && CompanyHelper.getCurrentCompany() != null;
        });
        application.clearNextStartedActivities();
    }

    /**
     * Lays a list out on a phone-sized area (Robolectric draws no frames while the main looper
     * only idles) and returns how many rows it shows.
     */
    public static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildCount();
    }

    /** The first text view under the root (depth first) whose text is the given one, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof RecyclerView) {
            rows((RecyclerView) root);
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the list row that shows the given text, as a finger on that row would. */
    public static void clickRow(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no row shows " + text, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
