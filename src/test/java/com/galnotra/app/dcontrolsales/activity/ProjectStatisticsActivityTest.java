/*
 * Walks the statistics drill-down for one day against seeded data. It opens the project statistics
 * screen through a recreate, picks yesterday in the date dialog, then checks the project list, the
 * chart and the legend. It then taps into the project's employees and that employee's customer
 * groups. Each list loads asynchronously, so every check comes after an AppDriver.await on the
 * rows, and the day is chosen only after today's request has settled.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.SeededManager;
import com.solrotro.baselibrary.compat.DateFormatCompat;
import com.solrotro.baselibrary.dialog.TakeVisitDateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import lecho.lib.hellocharts.view.ColumnChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * J29: project statistics of yesterday (the day of the seed's visit VR1: Liu Yang, type A, at
 * Riverside Garden by Wang Lei), then the project's employees, then the employee's customers.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectStatisticsActivityTest {

    @Before
    public void setUp() {
        // Needs the seeded account, because the counts below assume exactly one visit yesterday.
        SeededManager.login();
    }

    @Test
    public void yesterdaysProjectsEmployeesAndCustomers() {
        // Recreated from its saved state, as Android does on a rotation, the screen keeps its
        // period types; so does the employees' screen below.
        ProjectStatisticsActivity statistics = Robolectric.buildActivity(ProjectStatisticsActivity.class).setup().recreate().get();
        // today's figures, loaded on opening (a request started once the looper runs), must not
        // arrive after the chosen day's
        AppDriver.settle();
        // Settling twice covers both the start of today's request and its reply before the day is
        // changed.
        AppDriver.settle();
        // The day view lives in the fragment container, so the day's widgets are looked up inside
        // it rather than on the activity.
        View day = statistics.findViewById(R.id.fragment_container);
        // One day's worth of milliseconds (24 × 3600 × 1000 = 86,400,000) before now.
        Date yesterday = new Date(System.currentTimeMillis() - 24L * 3600 * 1000);
        day.findViewById(R.id.btn_time).performClick();
        // The time button opens the library's date dialog, and the latest shown dialog is that
        // one.
        TakeVisitDateDialog dialog = (TakeVisitDateDialog) ShadowDialog.getLatestDialog();
        // selectDefault presets the picker to yesterday, and the confirm tap applies it, after
        // which the button shows the date as year-month-day.
        dialog.selectDefault(yesterday);
        dialog.findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_btn_confirm).performClick();
        assertEquals(DateFormatCompat.formatYMD(yesterday), ((TextView) day.findViewById(R.id.btn_time)).getText().toString());

        RecyclerView projects = day.findViewById(R.id.rv_employee_statistics);
        // One row means only one project had visits on that day.
        AppDriver.await("yesterday's projects", () -> SeededManager.rows(projects) == 1);
        assertNotNull(SeededManager.findText(projects, "Riverside Garden"));
        // "A: 1" is the per-type count for the single type-A visit.
        assertNotNull(SeededManager.findText(projects, "A: 1"));
        ColumnChartView chart = day.findViewById(R.id.ccv_new_repeat_visit);
        // One column with value 1 mirrors the single visit; the chart is read through its data
        // model, not its drawing.
        assertEquals(1, chart.getColumnChartData().getColumns().size());
        assertEquals(1f, chart.getColumnChartData().getColumns().get(0).getValues().get(0).getValue(), 0f);
        RecyclerView countLegend = day.findViewById(R.id.rv_count_legend);
        // The returned count is ignored here; the call comes before the legend's children are read
        // by index.
        SeededManager.rows(countLegend);
        // The first legend entry reads 1 and the second reads 0, in line with one visit in the
        // first category.
        assertEquals("1", ((TextView) countLegend.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("0", ((TextView) countLegend.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());

        SeededManager.clickRow(projects, "Riverside Garden");
        EmployeeProjectStatisticsActivity employees = AppDriver.followRecreated(EmployeeProjectStatisticsActivity.class);
        RecyclerView employeeList = employees.findViewById(R.id.rv_employee_statistics);
        AppDriver.await("the project's employees", () -> SeededManager.findText(employeeList, "Wang Lei") != null);
        // Counted after the wait, so the check runs once the list holds its row.
        assertEquals(1, SeededManager.rows(employeeList));

        SeededManager.clickRow(employeeList, "Wang Lei");
        ProjectEmployeeStatisticsActivity customers = AppDriver.follow(ProjectEmployeeStatisticsActivity.class);
        RecyclerView groups = customers.findViewById(R.id.rv_list);
        AppDriver.await("the employee's customer groups", () -> SeededManager.findText(groups, "Type A") != null);
        // Liu Yang is looked for only after the Type A group has been tapped.
        SeededManager.findText(groups, "Type A").performClick();
        assertNotNull(SeededManager.findText(groups, "Liu Yang"));
    }
}
