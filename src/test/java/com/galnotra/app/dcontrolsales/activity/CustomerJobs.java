package com.galnotra.app.dcontrolsales.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import com.baidaojuhe.library.baidaolibrary.widget.LoadPromptView;
import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;

/**
 * Test support for the customer jobs: logs the seeded manager in through the login screen, and
 * finds and clicks what a user sees.
 */
final class CustomerJobs {

    private CustomerJobs() {
    }

    /** Logs the seeded manager (13800000000 / 123456) in as a user would; returns the main screen. */
    static MainActivity login() {
        AppDriver.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_cellphone_number)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        AppDriver.await("login", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return AppDriver.follow(MainActivity.class);
    }

    /** Opens Customers tab → personal customers, and waits for the first page. */
    static CustomListActivity customers(MainActivity main) {
        TabLayout tabs = main.findViewById(R.id.navigation_bar);
        tabs.getTabAt(1).select();
        AppDriver.await("customers tab", () -> main.findViewById(R.id.layout_personal_custom) != null);
        tap(main.findViewById(R.id.layout_personal_custom));
        CustomListActivity list = AppDriver.follow(CustomListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        AppDriver.await("customers", () -> rows(rv) > 0);
        return list;
    }

    /** Opens the list's filter drawer as a user taps Filter; returns the drawer. */
    static View openFilters(Activity list) {
        View sidebar = list.findViewById(R.id.sidebar);
        AppDriver.openSlider(sidebar, () -> tap(list.findViewById(R.id.layout_filter)));
        return sidebar;
    }

    /** Waits until the list has the answer to its last request. */
    static void loaded(Activity list) {
        AppDriver.await("the list's answer", () -> ((SwipeRefreshLayout) list.findViewById(R.id.refresh)).isEnabled());
    }

    /** Types into the list's search box and waits until the answer is shown. */
    static void search(Activity list, String text) {
        LoadPromptView prompt = list.findViewById(R.id.bd_load_prompt_view);
        SearchView search = list.findViewById(R.id.bd_searchview);
        search.setQuery(text, false);
        loaded(list);
        AppDriver.advance(100);
    }

    /** The number of rows the list holds. */
    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Every text shown under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The shown text view whose text is the given one, or null. */
    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the text (or the clickable row holding it), as a user taps it. */
    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" in " + texts(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            ViewParent parent = view.getParent();
            view = (View) parent;
        }
        view.performClick();
        AppDriver.await("click", () -> true);
    }

    /** Taps the view and lets the main looper run what the tap posted (butterknife re-arms clicks). */
    static void tap(View view) {
        view.performClick();
        AppDriver.await("tap", () -> true);
    }

    /** Clicks a row of the dialog shown last. */
    static void clickDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        click(dialog.getWindow().getDecorView(), text);
    }
}
