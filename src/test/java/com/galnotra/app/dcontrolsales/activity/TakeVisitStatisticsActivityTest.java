package com.galnotra.app.dcontrolsales.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.SeededManager;
import com.solrotro.baselibrary.dialog.TakeVisitDateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * J30: take-visit statistics of yesterday: the teams, Team East's employees, Wang Lei's
 * customers by validity (the seed's visit VR1 of Liu Yang, "A strong intent").
 */
@RunWith(RobolectricTestRunner.class)
public class TakeVisitStatisticsActivityTest {

    @Before
    public void setUp() {
        SeededManager.login();
    }

    @Test
    public void yesterdaysTeamsEmployeesAndCustomers() {
        // Recreated from its saved state, as Android does on a rotation, the screen keeps its
        // period types; so does the team's screen below.
        TakeVisitStatisticsActivity statistics = Robolectric.buildActivity(TakeVisitStatisticsActivity.class).setup().recreate().get();
        View day = statistics.findViewById(R.id.fragment_container);
        // today's figures, loaded on opening, must not arrive after the chosen day's
        AppDriver.await("today's teams", () -> SeededManager.findText(day.findViewById(R.id.rv_employee_statistics), "Team West") != null);
        day.findViewById(R.id.btn_time).performClick();
        TakeVisitDateDialog dialog = (TakeVisitDateDialog) ShadowDialog.getLatestDialog();
        dialog.selectDefault(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
        dialog.findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_btn_confirm).performClick();

        RecyclerView teams = day.findViewById(R.id.rv_employee_statistics);
        AppDriver.await("the teams", () -> SeededManager.findText(teams, "A strong intent：1") != null);
        assertEquals(2, SeededManager.rows(teams));
        assertNotNull(SeededManager.findText(teams, "A strong intent：1"));
        // The last team's column is chosen: Team West had no visit yesterday.
        RecyclerView legend = day.findViewById(R.id.rv_legend);
        assertNotNull(SeededManager.findText(legend, "A strong intent"));

        SeededManager.clickRow(teams, "Team East");
        EmployeeTakeVisitStatisticsActivity employees = AppDriver.followRecreated(EmployeeTakeVisitStatisticsActivity.class);
        RecyclerView employeeList = employees.findViewById(R.id.rv_employee_statistics);
        AppDriver.await("Team East's employees", () -> SeededManager.findText(employeeList, "Li Na") != null);

        SeededManager.clickRow(employeeList, "Wang Lei");
        TakeVisitEmployeeStatisticsActivity customers = AppDriver.follow(TakeVisitEmployeeStatisticsActivity.class);
        RecyclerView groups = customers.findViewById(R.id.rv_list);
        AppDriver.await("Wang Lei's customer groups", () -> SeededManager.findText(groups, "A strong intent") != null);
        SeededManager.findText(groups, "A strong intent").performClick();
        assertNotNull(SeededManager.findText(groups, "Liu Yang"));
    }
}
