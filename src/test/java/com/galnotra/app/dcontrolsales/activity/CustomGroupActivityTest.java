/*
 * Checks that the customer-groups screen lists the teams, opens a team to show its employees, and
 * leads from one employee to a screen with only that employee's customers. A group is added under
 * E2 before the screen is built, so its first load already holds it.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.CustomerFixture;
import com.galnotra.app.dcontrolsales.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J15: customer groups list the employees by team; tapping one shows that employee's customers. */
@RunWith(RobolectricTestRunner.class)
public class CustomGroupActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, so the screen built below loads its teams with the manager logged
        // in.
        CustomerFixture.loginManager();
    }

    @Test
    public void choosingAnEmployeeShowsTheirCustomers() {
        String phone = CustomerFixture.uniquePhone();
        // This group has to appear once Li Na is chosen below, which ties E2 to her list.
        CustomerFixture.addGroup("E2", "Group Fifteen", phone);

        CustomGroupActivity groups = Robolectric.buildActivity(CustomGroupActivity.class).setup().get();
        RecyclerView teams = groups.findViewById(R.id.rv_list);
        AppDriver.await("the teams", () -> teams.getAdapter().getItemCount() == 2);
        View east = CustomerFixture.rowWithText(teams, "Team East");
        assertNotNull(east);
        east.findViewById(R.id.bd_tv_title).performClick();
        // The row is looked up again after the click because the list may have rebound its rows,
        // which would leave the earlier view out of date.
        east = CustomerFixture.rowWithText(teams, "Team East");
        // The team's employees sit in a nested list inside the opened team row.
        View liNa = CustomerFixture.rowWithText((RecyclerView) east.findViewById(R.id.bd_rv_content), "Li Na");
        assertNotNull(liNa);
        liNa.performClick();

        EmployeeCustomActivity customs = AppDriver.follow(EmployeeCustomActivity.class);
        RecyclerView list = customs.findViewById(R.id.rv_list);
        AppDriver.await("Li Na's customers", () -> CustomerFixture.rowWithText(list, "Group Fifteen") != null);
        // Liu Yang missing shows that the list is limited to Li Na and is not the full customer
        // list.
        assertTrue(CustomerFixture.rowWithText(list, "Liu Yang") == null);
    }
}
