/*
 * Drives the personal customer list as a user would. It logs in through the login screen, checks
 * the default sort, flips the track sort twice, searches by a name and by text with no match, and
 * applies a slider filter. Each step waits on CustomerJobs.loaded before asserting, so the rows
 * checked are the answer to the latest request and not the previous one.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.CustomGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J10: the customer list of the Customers tab: search, the two sorts, the slider filter. */
@RunWith(RobolectricTestRunner.class)
public class CustomListActivityTest {

    @Test
    public void searchSortAndFilterChangeTheRows() {
        MainActivity main = CustomerJobs.login();
        CustomListActivity list = CustomerJobs.customers(main);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        int all = CustomerJobs.rows(rv);
        // Two rows are needed because the sort check compares the first two dates.
        assertTrue(all >= 2);
        // The default sort labels each row by latest visit. The failure message lists every text
        // shown.
        assertTrue(CustomerJobs.texts(rv).toString(), CustomerJobs.texts(rv).get(0).startsWith("Latest visit: "));

        // Latest track, newest first; a second tap turns it to oldest first.
        CustomerJobs.tap(list.findViewById(R.id.layout_track));
        CustomerJobs.loaded(list);
        AppDriver.await("track sort", () -> CustomerJobs.texts(rv).get(0).startsWith("Latest track: "));
        List<String> dates = dates(rv);
        // The check reads newest first: the top date is set and is not older than the second. A
        // missing second date also passes. Dates are compared as strings, so the check relies on
        // the date text sorting the same way as time.
        assertTrue(dates.toString(), dates.get(0) != null && (dates.get(1) == null || dates.get(0).compareTo(dates.get(1)) >= 0));
        CustomerJobs.tap(list.findViewById(R.id.layout_track));
        CustomerJobs.loaded(list);
        // Oldest first puts a customer with no track date at the top.
        AppDriver.await("oldest first", () -> dates(rv).get(0) == null);

        // The search box asks for the name or phone typed.
        CustomerJobs.search(list, "Zhou Qiang");
        assertEquals(1, CustomerJobs.rows(rv));
        assertTrue(CustomerJobs.texts(rv).contains("Zhou Qiang"));
        CustomerJobs.search(list, "no such customer");
        assertEquals(0, CustomerJobs.rows(rv));
        View prompt = list.findViewById(R.id.bd_load_prompt_view);
        // An empty answer shows the load prompt in place of rows.
        assertEquals(View.VISIBLE, prompt.getVisibility());
        CustomerJobs.search(list, "");
        // Clearing the query brings back every row counted at the start.
        assertEquals(all, CustomerJobs.rows(rv));

        // Slider: validity "B some intent" keeps Zhou Qiang's group only (of the seed's).
        View sidebar = CustomerJobs.openFilters(list);
        AppDriver.await("filters", () -> CustomerJobs.find(sidebar, "B some intent") != null);
        CustomerJobs.click(sidebar, "B some intent");
        CustomerJobs.tap(sidebar.findViewById(R.id.btn_confirm));
        CustomerJobs.loaded(list);
        // This lets work posted after the answer run before the rows are counted, as
        // CustomerJobs.search does.
        AppDriver.advance(100);
        assertTrue(CustomerJobs.rows(rv) < all);
        assertTrue(CustomerJobs.texts(rv).contains("Zhou Qiang"));
        assertFalse(CustomerJobs.texts(rv).contains("Liu Yang"));
    }

    /**
     * Reads the adapter's items and not the views, so rows not laid out on screen count too. It
     * expects the adapter to be an ArrayAdapter of CustomGroup.
     */
    private static List<String> dates(RecyclerView rv) {
        List<String> dates = new ArrayList<>();
        for (Object group : ((ArrayAdapter<?, ?>) rv.getAdapter()).getItems()) {
            dates.add(((CustomGroup) group).getDate());
        }
        return dates;
    }
}
