/*
 * Checks two ways of reaching a customer list. The picker returns the tapped customer as a
 * Parcelable result, and the customer list opened with an employee id shows only that employee's
 * customers. setUp logs the manager in through the fixture before each test, and both tests rely
 * on that for their server calls.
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
import com.galnotra.app.dcontrolsales.entity.Custom;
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

/** J15: choosing a customer returns the tapped one to the caller. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCustomActivityTest {

    @Before
    public void setUp() {
        CustomerFixture.loginManager();
    }

    @Test
    public void returnsTheTappedCustomer() {
        // A token cut from a unique phone makes the search match only the group created here.
        String token = "Choose" + CustomerFixture.uniquePhone().substring(5);
        // The returned JSON carries the created customer's id under customs, which the result is
        // checked against.
        JsonObject group = CustomerFixture.addGroup(null, token, CustomerFixture.uniquePhone());
        ChooseCustomActivity choose = Robolectric.buildActivity(ChooseCustomActivity.class).setup().get();
        RecyclerView list = choose.findViewById(R.id.rv_list);
        ((SearchView) choose.findViewById(R.id.bd_searchview)).setQuery(token, false);
        AppDriver.await("the customer", () -> list.getAdapter().getItemCount() == 1);
        // Each row is a group with a nested RecyclerView of customers, so the click goes to the
        // first customer inside the first group, not to the group row.
        CustomerFixture.row((RecyclerView) CustomerFixture.row(list, 0).findViewById(R.id.rv_custom), 0).performClick();

        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(choose).getResultCode());
        // The customer comes back as the Parcelable extra custom on the result intent.
        Custom custom = Shadows.shadowOf(choose).getResultIntent().getParcelableExtra("custom");
        assertEquals(token, custom.getName());
        assertEquals(group.getAsJsonArray("customs").get(0).getAsJsonObject().get("id").getAsString(), custom.getId());
    }

    @Test
    public void listsTheCustomersOfTheEmployeeChosenInTheCustomersTab() {
        String token = "Other" + CustomerFixture.uniquePhone().substring(5);
        // The customer is added under employee E3, not under the logged-in manager.
        CustomerFixture.addGroup("E3", token, CustomerFixture.uniquePhone());
        // the bundle that ChooseDistributorEmployeeFragment builds for a tapped employee
        Bundle args = new Bundle();
        args.putString("employeeId", "E3");
        args.putString("title", "Zhang Wei");
        CustomListActivity customs = Robolectric.buildActivity(CustomListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CustomListActivity.class).putExtras(args)).setup().get();
        RecyclerView list = customs.findViewById(R.id.rv_list);
        AppDriver.await("Zhang Wei's customers", () -> CustomerFixture.rowWithText(list, token) != null);
        // The title from the extras becomes the activity's title.
        assertEquals("Zhang Wei", String.valueOf(customs.getTitle()));
        // A customer not under E3 must not appear, which shows the list is filtered to that
        // employee.
        assertNull(CustomerFixture.rowWithText(list, "Liu Yang"));
    }
}
