/*
 * Checks the same list rules as the activity test, this time on a fragment. MainActivity is
 * started with the intent that LoggedInManager.login returns, and ChooseEmployeeFragment is added
 * to fragment_container. Every view is looked up inside the fragment's own view. Each query is set
 * without submitting, and the wait that follows names the condition marking that request as done.
 */
package com.solrotro.baselibrary.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.LoggedInManager;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.activity.MainActivity;
import com.galnotra.app.dcontrolsales.entity.EmployeeGroup;
import com.galnotra.app.dcontrolsales.fragment.ChooseEmployeeFragment;
import com.solrotro.baselibrary.helper.AccountHelper;

import net.tellarel.app.library.adapter.IArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * BaseListFragment's refresh, no-data and error rules, through the employee chooser (searched by
 * name) on the seeded manager's main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseListFragmentTest {

    @Test
    public void searchListsNoDataClearsAndErrorsKeepTheRows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, LoggedInManager.login()).setup().get();
        ChooseEmployeeFragment chooser = new ChooseEmployeeFragment();
        // commitNow runs the transaction synchronously, so getView below already returns the
        // created view.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, chooser).commitNow();
        View view = chooser.getView();
        SearchView search = view.findViewById(R.id.bd_searchview);
        RecyclerView.Adapter<?> adapter = ((RecyclerView) view.findViewById(R.id.rv_list)).getAdapter();
        TextView prompt = view.findViewById(R.id.bd_load_prompt_view);
        SwipeRefreshLayout refresh = view.findViewById(R.id.refresh);

        search.setQuery("Li Na", false);
        // The refresh layout being enabled again marks the request as finished, not just the count
        // matching.
        AppDriver.await("Li Na's team", () -> adapter.getItemCount() == 1 && refresh.isEnabled());
        // Each row is an EmployeeGroup; the name is read from its first employee.
        EmployeeGroup group = (EmployeeGroup) ((IArrayAdapter<?, ?>) adapter).getItem(0);
        assertEquals("Li Na", group.getEmployees().get(0).getEmployeeName());
        assertEquals(View.GONE, prompt.getVisibility());

        // the server's "no data" clears the rows and shows the prompt
        search.setQuery("Nobody", false);
        // A count of 0 could hold early, so the wait also needs the refresh layout enabled.
        AppDriver.await("no rows", () -> adapter.getItemCount() == 0 && refresh.isEnabled());
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals("No data", prompt.getText().toString());
        search.setQuery("Li Na", false);
        // Clearing back to a match hides the prompt again.
        AppDriver.await("Li Na's team again", () -> adapter.getItemCount() == 1 && prompt.getVisibility() == View.GONE);

        // any other error keeps the rows and shows its message
        AccountHelper.logoutLocal(RuntimeEnvironment.getApplication(), null);
        search.setQuery("Zhang", false);
        AppDriver.await("the error prompt", () -> prompt.getVisibility() == View.VISIBLE);
        assertEquals("login timed out", prompt.getText().toString());
        // The error keeps the single row from the last good search, and refresh stays usable.
        assertEquals(1, adapter.getItemCount());
        assertTrue(refresh.isEnabled());
    }
}
