/*
 * Transfers customer groups between employees with CustomerFixture and a manager login. The first
 * test adds a group with a unique token and finds it by searching. It checks the group, picks
 * Zhang Wei in ChooseTransferEmployeeActivity and confirms. It then relays the chooser's result
 * and counts where the group ended up. The second test checks and unchecks the group, so Next must
 * refuse with a toast.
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

/** J17: transferring the checked groups to the tapped employee after confirming. */
@RunWith(RobolectricTestRunner.class)
public class TransferCustomActivityTest {

    @Before
    public void setUp() {
        CustomerFixture.loginManager();
    }

    @Test
    public void transfersTheCheckedGroupToTheTappedEmployee() {
        // The token ends in part of a fresh phone number, so the search finds only this group.
        String token = "Transfer" + CustomerFixture.uniquePhone().substring(5);
        CustomerFixture.addGroup(null, token, CustomerFixture.uniquePhone());

        Bundle args = new Bundle();
        // The employeeId extra of E1 is passed in the starting intent's bundle.
        args.putString("employeeId", "E1");
        TransferCustomActivity transfer = Robolectric.buildActivity(TransferCustomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TransferCustomActivity.class).putExtras(args)).setup().get();
        RecyclerView list = transfer.findViewById(R.id.rv_list);
        ((SearchView) transfer.findViewById(R.id.bd_searchview)).setQuery(token, false);
        // Exactly one row proves the search matched just the new group.
        AppDriver.await("the group", () -> list.getAdapter().getItemCount() == 1);
        // Tapping the row checks its group for transfer.
        CustomerFixture.row(list, 0).performClick();
        CustomerFixture.click(transfer.findViewById(R.id.btn_next));

        // peek leaves the intent queued, so AppDriver.follow can still open the chooser from it.
        Intent started = Shadows.shadowOf(transfer).peekNextStartedActivityForResult().intent;
        ChooseTransferEmployeeActivity choose = AppDriver.follow(ChooseTransferEmployeeActivity.class);
        View zhangWei = CustomerFixture.employeeRow(choose, "Team West", "Zhang Wei");
        zhangWei.performClick();
        // The confirm text names the tapped employee before the transfer runs.
        assertTrue(String.valueOf(CustomerFixture.confirm()).contains("Zhang Wei"));
        AppDriver.await("the transfer", choose::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(choose).getResultCode());
        // The chooser's OK is relayed with no data; the transfer screen must finish on it.
        Shadows.shadowOf(transfer).receiveResult(started, Activity.RESULT_OK, null);
        assertTrue(transfer.isFinishing());

        // Afterwards the token's group no longer appears under the listing addGroup used, and
        // appears once under E3.
        assertEquals(0, CustomerFixture.groups(null, token).size());
        assertEquals(1, CustomerFixture.groups("E3", token).size());
    }

    @Test
    public void opensNoEmployeeChooserWithoutACheckedGroup() {
        String token = "Unchecked" + CustomerFixture.uniquePhone().substring(5);
        CustomerFixture.addGroup(null, token, CustomerFixture.uniquePhone());
        TransferCustomActivity transfer = Robolectric.buildActivity(TransferCustomActivity.class).setup().get();
        RecyclerView list = transfer.findViewById(R.id.rv_list);
        ((SearchView) transfer.findViewById(R.id.bd_searchview)).setQuery(token, false);
        AppDriver.await("the group", () -> list.getAdapter().getItemCount() == 1);
        CustomerFixture.row(list, 0).performClick();
        // A second tap unchecks the group, leaving nothing checked.
        CustomerFixture.row(list, 0).performClick();

        CustomerFixture.click(transfer.findViewById(R.id.btn_next));
        assertEquals("Please choose a customer group", ShadowToast.getTextOfLatestToast());
        // The refusal starts no activity at all.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
