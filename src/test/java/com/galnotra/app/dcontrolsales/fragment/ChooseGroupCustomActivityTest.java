/*
 * Logs in as a manager, creates two customer groups on the server whose names share one unique
 * token, sends a PUT with both group ids, and then opens the choose screen for the first group.
 * Once that screen lists two customers, pressing next with nothing checked must show a toast and
 * start nothing. After the row named with the B suffix is checked, next must start the visit
 * record screen with only that customer's id and name, and the chooser must finish.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.CustomerFixture;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.activity.AddVisitRecordActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J15: choosing customers of a group hands the checked ones to the visit record screen. */
@RunWith(RobolectricTestRunner.class)
public class ChooseGroupCustomActivityTest {

    @Before
    public void setUp() {
        CustomerFixture.loginManager();
    }

    @Test
    public void handsOnOnlyTheCheckedCustomers() {
        // The token is taken from the tail of a fresh phone number so that these group names
        // differ from groups left by earlier runs, which lets rowWithText find exactly one row.
        String token = "Pick" + CustomerFixture.uniquePhone().substring(5);
        JsonObject first = CustomerFixture.addGroup(null, token + " A", CustomerFixture.uniquePhone());
        JsonObject second = CustomerFixture.addGroup(null, token + " B", CustomerFixture.uniquePhone());
        // Only the first group's id opens the screen, so the two rows awaited below can only be
        // there if the PUT put both customers into that group.
        String groupId = first.get("customGroupId").getAsString();
        JsonObject merge = new JsonObject();
        // The PUT carries operationType 1 and the ids of both groups; the await for a count of 2
        // is what checks that this request took effect.
        merge.addProperty("operationType", 1);
        JsonArray ids = new JsonArray();
        ids.add(groupId);
        ids.add(second.get("customGroupId").getAsString());
        merge.add("distributorCustomerId", ids);
        CustomerFixture.call("PUT", "distributor-customer/distributor-customer/group", merge);

        Bundle args = new Bundle();
        args.putString("customGroupId", groupId);
        ChooseGroupCustomActivity choose = Robolectric.buildActivity(ChooseGroupCustomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseGroupCustomActivity.class).putExtras(args)).setup().get();
        RecyclerView list = choose.findViewById(R.id.rv_list);
        // The adapter is null until the screen's server answer arrives, so the null check must
        // come before getItemCount.
        AppDriver.await("the group's customers", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        CustomerFixture.click(choose.findViewById(R.id.btn_next));
        // With no row checked, the only result must be this toast; the null from
        // getNextStartedActivity shows that nothing was started.
        assertEquals("Please choose a customer", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The row is found by its text, not by position, so the test does not depend on the order
        // in which the server returns the two customers.
        View b = CustomerFixture.rowWithText(list, token + " B");
        b.performClick();
        CustomerFixture.click(choose.findViewById(R.id.btn_next));
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddVisitRecordActivity.class.getName(), next.getComponent().getClassName());
        // The expected id is the one in the first "customs" entry of the second group's creation
        // answer, so the list must hold that single id and not the unchecked customer's id.
        assertEquals(Arrays.asList(second.getAsJsonArray("customs").get(0).getAsJsonObject().get("id").getAsString()),
                next.getStringArrayListExtra("customIds"));
        assertEquals(token + " B", next.getStringExtra("customNames"));
        // Handing over the customers also closes the chooser.
        assertTrue(choose.isFinishing());
    }
}
