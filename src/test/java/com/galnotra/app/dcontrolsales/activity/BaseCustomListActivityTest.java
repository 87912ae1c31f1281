/*
 * Checks the request the customer list will send by reading the activity's private request object
 * through reflection and turning it into JSON with Gson. Each assertion comes after the UI is
 * driven through the CustomerJobs and AppDriver helpers. One test walks the two sort columns, a
 * search and the filter sidebar. The other seeds 25 customers that share a search token and
 * scrolls through them to follow paging. Both log in through CustomerJobs before they open the
 * list.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.CustomerFixture;
import com.galnotra.app.dcontrolsales.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The customer list's request: the two sort columns, search, slider filters and paging. */
@RunWith(RobolectricTestRunner.class)
public class BaseCustomListActivityTest {

    /** The request body the list sends next (its RequestCustomParams as JSON). */
    private static JsonObject params(BaseCustomListActivity list) {
        try {
            // getDeclaredField searches only BaseCustomListActivity itself, which is the class
            // that declares the field, so it also works on a CustomListActivity instance; a
            // renamed field fails here with NoSuchFieldException.
            java.lang.reflect.Field field = BaseCustomListActivity.class.getDeclaredField("mCustomParams");
            field.setAccessible(true);
            // The keys asserted below, such as sortType, pageNum and filters, are the names Gson
            // gives that object's fields; if the field held null, toJsonTree would give JsonNull
            // and getAsJsonObject would throw.
            return new Gson().toJsonTree(field.get(list)).getAsJsonObject();
        } catch (ReflectiveOperationException e) {
            // Turns a reflection failure into a test failure instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    private static String sort(BaseCustomListActivity list) {
        JsonObject params = params(list);
        // Joins both ints so one assertEquals checks them together; for example "2/1" is sortType
        // 2 with sort direction 1.
        return params.get("sortType").getAsInt() + "/" + params.get("sort").getAsInt();
    }

    @Test
    public void sortColumnsSearchAndFiltersSetTheRequest() {
        CustomListActivity list = CustomerJobs.customers(CustomerJobs.login());
        JsonObject first = params(list);
        assertEquals("E1", first.get("employeeId").getAsString());
        assertEquals(20, first.get("pageSize").getAsInt());
        // sortType/sort: latest visit, first direction; the other column keeps its own direction.
        assertEquals("1/1", sort(list));
        // The first tap on the track column selects sortType 2 with direction 2, and a second tap
        // on the same column toggles it to 1.
        CustomerJobs.tap(list.findViewById(R.id.layout_track));
        assertEquals("2/2", sort(list));
        CustomerJobs.tap(list.findViewById(R.id.layout_track));
        assertEquals("2/1", sort(list));
        // Going back to the visit column restores the direction it had when it was left (1), not
        // the track column's; the next tap toggles it to 2.
        CustomerJobs.tap(list.findViewById(R.id.layout_to_visit));
        assertEquals("1/1", sort(list));
        CustomerJobs.tap(list.findViewById(R.id.layout_to_visit));
        assertEquals("1/2", sort(list));

        CustomerJobs.search(list, "Zhou");
        assertEquals("Zhou", params(list).get("searchStr").getAsString());
        // The search leaves the sort as the last tap set it.
        assertEquals("1/2", sort(list));

        // A validity chosen in the slider is sent as a filter of type 1 with the option's id;
        // reset and confirm send an empty filter list.
        String optionId = null;
        // Looks up the option's id by its display name in the server's option groups, so the
        // filter check does not hard-code an id; if the name repeats, the last match wins.
        for (JsonElement group : CustomerFixture.call("GET", "distributor-customer/customer-search", null).getAsJsonArray()) {
            for (JsonElement item : group.getAsJsonObject().getAsJsonArray("subitems")) {
                if ("B some intent".equals(item.getAsJsonObject().get("name").getAsString())) {
                    optionId = item.getAsJsonObject().get("id").getAsString();
                }
            }
        }
        View sidebar = CustomerJobs.openFilters(list);
        // The sidebar's options are awaited before the click because they are not there as soon as
        // it opens.
        AppDriver.await("filters", () -> CustomerJobs.find(sidebar, "B some intent") != null);
        CustomerJobs.click(sidebar, "B some intent");
        CustomerJobs.tap(sidebar.findViewById(R.id.btn_confirm));
        JsonArray filters = params(list).getAsJsonArray("filters");
        // The array text is the failure message, so a wrong filter list shows exactly what would
        // be sent.
        assertEquals(filters.toString(), 1, filters.size());
        assertEquals(1, filters.get(0).getAsJsonObject().get("type").getAsInt());
        // The ids are compared as JSON text, so they must form a one-element array holding the id
        // as a string.
        assertEquals("[\"" + optionId + "\"]", filters.get(0).getAsJsonObject().get("ids").toString());
        AppDriver.settle();
        CustomerJobs.tap(sidebar.findViewById(R.id.btn_reset));
        CustomerJobs.tap(sidebar.findViewById(R.id.btn_confirm));
        assertEquals(0, params(list).getAsJsonArray("filters").size());
    }

    @Test
    public void theEndOfTheListLoadsTwentyMore() {
        MainActivity main = CustomerJobs.login();
        // A token cut from a unique phone keeps these 25 customers apart from the others, so the
        // search below matches exactly them.
        String token = "Page" + CustomerFixture.uniquePhone().substring(6);
        // 25 is one full page of 20 plus 5, so page 2 is short and page 3 is empty.
        for (int i = 0; i < 25; i++) {
            CustomerFixture.addGroup(null, token + " " + i, CustomerFixture.uniquePhone());
        }
        CustomListActivity list = CustomerJobs.customers(main);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        CustomerJobs.search(list, token);
        assertEquals(20, CustomerJobs.rows(rv));

        // Scrolling to index 19, the last row of page 1, is what asks for the next page;
        // advance(100) gives the scroll handling time to run.
        rv.scrollToPosition(19);
        AppDriver.advance(100);
        assertEquals(2, params(list).get("pageNum").getAsInt());
        AppDriver.await("page 2", () -> CustomerJobs.rows(rv) == 25);
        // The refresh control being enabled again is the signal used here that loading has ended,
        // before the next scroll.
        AppDriver.await("done", () -> ((SwipeRefreshLayout) list.findViewById(R.id.refresh)).isEnabled());
        // Page 3 has no data: the rows stay and no prompt covers them.
        rv.scrollToPosition(24);
        AppDriver.advance(100);
        // pageNum still moves on to 3 even though page 2 held fewer than 20 rows.
        assertEquals(3, params(list).get("pageNum").getAsInt());
        AppDriver.await("page 3", () -> ((SwipeRefreshLayout) list.findViewById(R.id.refresh)).isEnabled());
        assertEquals(25, CustomerJobs.rows(rv));
        assertEquals(View.GONE, list.findViewById(R.id.bd_load_prompt_view).getVisibility());
    }
}
