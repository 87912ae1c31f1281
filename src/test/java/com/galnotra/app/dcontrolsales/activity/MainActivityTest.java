/*
 * Logs in and walks the main screen: no update prompt appears at start, and the tab bar has three
 * tabs. The Work list is matched row by row against the screens its rows must open. The Customers
 * tab leads to the personal customer list, and the Me tab shows the employee's data. A first Back
 * only warns and a second one finishes the screen. The three tab sections share the one logged-in
 * activity, so they run in this order on the same state.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.galnotra.app.dcontrolsales.activity.AccountJobs.click;
import static com.galnotra.app.dcontrolsales.activity.AccountJobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J5: the main screen's Work, Customers and Me tabs, the update check, Back twice to leave. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        AppDriver.reset();
    }

    @Test
    public void showsTheThreeTabsAndLeavesOnBackTwice() {
        MainActivity main = AccountJobs.logIn("13800000000", "123456");
        // The update check at start finds no update and says nothing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // A toast with this text would mean the start-up check reported its result aloud; the test
        // requires it to stay silent when nothing is newer.
        assertFalse("Already the latest version".equals(ShadowToast.getTextOfLatestToast()));

        TabLayout tabs = main.findViewById(R.id.navigation_bar);
        assertEquals(3, tabs.getTabCount());

        // Work: the titles and items of the server's Work menus, each item opening its screen.
        RecyclerView work = main.findViewById(R.id.rv_content);
        // The rows come from the server, so the count is waited for rather than read at once; 13
        // is the length of the screens table below.
        AppDriver.await("the work menus", () -> work.getAdapter().getItemCount() == 13);
        // Indexed by adapter position: a null entry marks a title row that must open nothing, and
        // a class marks an item row and the screen its click must start.
        Class<?>[] screens = {null, ToVisitActivity.class, SystemActivity.class,
                ProjectStatisticsActivity.class, TakeVisitStatisticsActivity.class,
                null, ReportActivity.class, ReportListActivity.class, EditCustomDataActivity.class,
                CustomGroupActivity.class, null, ToVisitListActivity.class, ResidentConfirmActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // A RecyclerView only binds holders for laid-out rows, so it is scrolled, measured and
            // laid out in a tall fixed frame before the holder is looked up; without this the
            // holder can be null.
            work.scrollToPosition(i);
            work.measure(0, 0);
            work.layout(0, 0, 1080, 4000);
            RecyclerView.ViewHolder holder = work.findViewHolderForAdapterPosition(i);
            holder.itemView.performClick();
            AppDriver.await("the click", () -> true);
            if (screens[i] == null) {
                // getNextStartedActivity also removes the intent from the queue, so each check
                // sees only what this row's click started.
                assertNull("title " + i + " opens nothing", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            } else {
                // Some items open their screen after a request (Add a customer loads its fields first).
                Intent[] started = new Intent[1];
                // The one-element array lets the lambda keep the intent it took off the queue,
                // since a lambda can only capture effectively final locals.
                AppDriver.await("item " + i + "'s screen", () -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
                assertEquals(screens[i].getName(), started[0].getComponent().getClassName());
            }
        }

        // Customers: the personal and team customer lists.
        tabs.getTabAt(1).select();
        // The tab's content view may not exist right after select, so its row is waited for before
        // the click.
        AppDriver.await("the customers tab", () -> main.findViewById(R.id.layout_personal_custom) != null);
        click(main, R.id.layout_personal_custom);
        AppDriver.follow(CustomListActivity.class);

        // Me: the employee's name, company and certification state.
        tabs.getTabAt(2).select();
        AppDriver.await("the employee data", () -> "Wang Lei".equals(text(main, R.id.tv_name)));
        assertEquals("Not certified", ((ItemButton) main.findViewById(R.id.ib_realname_verified)).getValue().toString());
        AppDriver.await("the company", () -> !((TextView) main.findViewById(R.id.tv_company)).getText().toString().isEmpty());

        // The first Back only shows the warning toast and leaves the screen open; the second
        // finishes it.
        main.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
