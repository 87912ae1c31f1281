/*
 * Checks that the customer tapped in the removal list is gone after the confirmation. The test
 * adds a customer under a fresh name, opens the removal screen from the employee's customer
 * screen, narrows the list by that name and taps the one match. The dialog must name the customer,
 * the screen must finish, and CustomerFixture.groups must then find none under that name.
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

/** J18: removing the tapped customer after confirming. */
@RunWith(RobolectricTestRunner.class)
public class RemoveCustomActivityTest {

    @Before
    public void setUp() {
        CustomerFixture.loginManager();
    }

    @Test
    public void removesTheTappedCustomer() {
        String token = "Remove" + CustomerFixture.uniquePhone().substring(5);
        CustomerFixture.addGroup(null, token, CustomerFixture.uniquePhone());

        EmployeeCustomActivity customs = Robolectric.buildActivity(EmployeeCustomActivity.class).setup().get();
        CustomerFixture.click(customs.findViewById(R.id.btn_remove));
        RemoveCustomActivity remove = AppDriver.follow(RemoveCustomActivity.class);
        RecyclerView list = remove.findViewById(R.id.rv_list);
        ((SearchView) remove.findViewById(R.id.bd_searchview)).setQuery(token, false);
        // Rows arrive after the search; waiting for exactly one also shows the filter applied
        // before row 0 is tapped.
        AppDriver.await("the customer", () -> list.getAdapter().getItemCount() == 1);
        // Each outer row holds its own inner list; the tap goes to its first customer.
        RecyclerView inner = CustomerFixture.row(list, 0).findViewById(R.id.rv_custom);
        CustomerFixture.row(inner, 0).performClick();
        assertTrue(String.valueOf(CustomerFixture.confirm()).contains(token));
        // Finishing marks the removal done, so the check below runs after it.
        AppDriver.await("the removal", remove::isFinishing);

        assertEquals(0, CustomerFixture.groups(null, token).size());
    }
}
