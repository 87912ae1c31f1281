package com.galnotra.app.dcontrolsales;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnotra.app.dcontrolsales.hepler.CompanyHelper;

import static org.junit.Assert.assertNotNull;

/**
 * Test support for the jobs J27 to J31: the seeded manager's login with the company loaded,
 * and finding and clicking list rows by the text they show.
 */
public final class SeededManager {

    private SeededManager() {
    }

    /** Logs the manager in (LoggedInManager) and waits for the company the screens read. */
    public static void login() {
        LoggedInManager.login();
        AppDriver.await("the manager's company", () -> CompanyHelper.getCurrentCompany() != null);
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
