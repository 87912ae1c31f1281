/*
 * Follows a departed employee's customers from the System screen to a new owner. It reads the
 * pending count on the turnover row, picks the customer group, then picks a team and an employee
 * and confirms. After a refresh the count is zero and the transfer button is off. The seeded data
 * is expected to hold one departure and one customer for it.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.SeededManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J28: System → employee turnover; the departed Zhao Min's customer is handed to Chen Jing. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeTurnoverActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, so every screen built below makes its requests as the seeded
        // manager.
        SeededManager.login();
    }

    @Test
    public void departedEmployeesCustomersAreHandedOn() {
        SystemActivity system = Robolectric.buildActivity(SystemActivity.class).setup().get();
        RecyclerView systemList = system.findViewById(R.id.rv_list);
        // The System screen is expected to list exactly two entries.
        AppDriver.await("the system entries", () -> SeededManager.rows(systemList) == 2);
        SeededManager.clickRow(systemList, "Employee turnover");

        EmployeeTurnoverActivity turnover = AppDriver.follow(EmployeeTurnoverActivity.class);
        RecyclerView list = turnover.findViewById(R.id.rv_list);
        AppDriver.await("the departures", () -> SeededManager.findText(list, "Zhao Min has left") != null);
        // The first row is Zhao Min's departure, and one customer is still waiting to be handed
        // on.
        View row = list.getChildAt(0);
        assertEquals("Customers to distribute: 1", ((TextView) row.findViewById(R.id.tv_distributed_custom)).getText().toString());
        View transfer = row.findViewById(R.id.btn_transfer_custom);
        // The button is on while customers remain. The end of the test checks that it turns off at
        // zero.
        assertTrue(transfer.isEnabled());
        transfer.performClick();

        TransferCustomActivity customs = AppDriver.follow(TransferCustomActivity.class);
        RecyclerView groups = customs.findViewById(R.id.rv_list);
        AppDriver.await("Zhao Min's customers", () -> SeededManager.findText(groups, "Huang Mei") != null);
        SeededManager.clickRow(groups, "Huang Mei");
        // Next takes the selected group on to choosing its new owner.
        customs.findViewById(R.id.btn_next).performClick();

        ChooseTransferEmployeeActivity choose = AppDriver.follow(ChooseTransferEmployeeActivity.class);
        RecyclerView teams = choose.findViewById(R.id.rv_list);
        AppDriver.await("the teams", () -> SeededManager.findText(teams, "Team West") != null);
        // Tapping the team name opens it to show its employees.
        SeededManager.findText(teams, "Team West").performClick();
        AppDriver.await("the employees", () -> SeededManager.findText(teams, "Chen Jing") != null);
        SeededManager.clickRow(teams, "Chen Jing");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing an employee raises a confirmation, and its positive button makes the transfer,
        // after which the chooser finishes.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.await("the transfer", choose::isFinishing);

        // The refresh is called directly rather than by a swipe, to reload the departures.
        turnover.onRefresh();
        AppDriver.await("the departures again", () -> SeededManager.findText(list, "Customers to distribute: 0") != null);
        assertFalse(list.getChildAt(0).findViewById(R.id.btn_transfer_custom).isEnabled());
    }
}
