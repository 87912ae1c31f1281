/*
 * Checks merging of customer groups on the merge screen. The first test makes two groups whose
 * names share a unique token, filters the list to them, checks both and confirms; the merge must
 * finish the screen and leave one group holding both customers. The second test makes a single
 * group and tries to merge with none checked, then with one: the screen refuses locally first,
 * then the server refuses, and the group count is unchanged.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.CustomerFixture;
import com.galnotra.app.dcontrolsales.R;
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

/** J16: merging the checked customer groups after confirming. */
@RunWith(RobolectricTestRunner.class)
public class MergeCustomActivityTest {

    @Before
    public void setUp() {
        CustomerFixture.loginManager();
    }

    @Test
    public void mergesTheCheckedGroups() {
        // The token is the tail of a fresh phone number, so the search below finds only the groups
        // this run created.
        String token = "Merge" + CustomerFixture.uniquePhone().substring(5);
        CustomerFixture.addGroup(null, token + " A", CustomerFixture.uniquePhone());
        CustomerFixture.addGroup(null, token + " B", CustomerFixture.uniquePhone());

        EmployeeCustomActivity customs = Robolectric.buildActivity(EmployeeCustomActivity.class).setup().get();
        CustomerFixture.click(customs.findViewById(R.id.btn_merge));
        MergeCustomActivity merge = AppDriver.follow(MergeCustomActivity.class);
        RecyclerView list = merge.findViewById(R.id.rv_list);
        ((SearchView) merge.findViewById(R.id.bd_searchview)).setQuery(token, false);
        // Filtering by the token is what makes the list hold exactly these two rows, at positions
        // 0 and 1.
        AppDriver.await("the two groups", () -> list.getAdapter().getItemCount() == 2);
        CustomerFixture.row(list, 0).performClick();
        CustomerFixture.row(list, 1).performClick();
        CustomerFixture.click(merge.findViewById(R.id.btn_merge));
        CustomerFixture.confirm();
        // The screen finishing is the sign the merge went through; the server's groups are read
        // only after it.
        AppDriver.await("the merge", merge::isFinishing);

        JsonArray groups = CustomerFixture.groups(null, token);
        assertEquals(1, groups.size());
        // The surviving group holds the customers of both originals: 1 + 1 = 2.
        assertEquals(2, groups.get(0).getAsJsonObject().getAsJsonArray("customs").size());
    }

    @Test
    public void mergesNothingWithoutTwoCheckedGroups() {
        String token = "Single" + CustomerFixture.uniquePhone().substring(5);
        CustomerFixture.addGroup(null, token, CustomerFixture.uniquePhone());
        Bundle args = new Bundle();
        args.putString("employeeId", "E1");
        // Opened directly with an employee id in the extras instead of through the customer screen
        // used in the first test.
        MergeCustomActivity merge = Robolectric.buildActivity(MergeCustomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MergeCustomActivity.class).putExtras(args)).setup().get();
        RecyclerView list = merge.findViewById(R.id.rv_list);
        ((SearchView) merge.findViewById(R.id.bd_searchview)).setQuery(token, false);
        AppDriver.await("the group", () -> list.getAdapter().getItemCount() == 1);

        CustomerFixture.click(merge.findViewById(R.id.btn_merge));
        // The confirmation is asked before the selection is checked, so the empty-selection toast
        // appears only after confirming.
        assertEquals("Merge the chosen customers?", String.valueOf(CustomerFixture.confirm()));
        assertEquals("Please choose a customer", ShadowToast.getTextOfLatestToast());

        CustomerFixture.row(list, 0).performClick();
        CustomerFixture.click(merge.findViewById(R.id.btn_merge));
        CustomerFixture.confirm();
        // One checked row passes the screen's own check, so this refusal comes from the server's
        // reply.
        AppDriver.await("the server's refusal", () -> "Please choose at least two customers to merge".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!merge.isFinishing());
        // Still one group under the token, so the refused merge changed nothing.
        assertEquals(1, CustomerFixture.groups(null, token).size());
    }
}
