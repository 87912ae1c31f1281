/*
 * Runs the report list screen end to end through ProjectJobsDriver. It posts two reports for one
 * customer name, narrows the list by search text and then by sidebar filters, and opens the
 * remaining row to check its detail. The rows helper lets await conditions read the list size. The
 * filter helper replays one sidebar choice. It resets the sidebar first, so choices from one call
 * never carry into the next.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.LoggedInManager;
import com.galnotra.app.dcontrolsales.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static com.galnotra.app.dcontrolsales.activity.ProjectJobsDriver.view;
import static org.junit.Assert.assertEquals;

/** J22: the report list with its search and sidebar filters, and a report's detail. */
@RunWith(RobolectricTestRunner.class)
public class ReportListActivityTest {

    @Before
    public void setUp() {
        LoggedInManager.login();
    }

    /**
     * Counts 0 while no adapter is set yet, so await conditions can be polled before the first
     * load without a NullPointerException.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the subitem of that sidebar group, then confirm. */
    private static void filter(ReportListActivity list, int... groupAndSubitem) {
        RecyclerView groups = view(list, R.id.rv_slider_data);
        AppDriver.openSlider(view(list, R.id.sidebar), () -> Shadows.shadowOf(list).clickMenuItem(R.id.menu_filter));
        // Reset clears the previous call's picks, so each call applies only the pairs passed to
        // it.
        ProjectJobsDriver.click(view(list, R.id.btn_reset));
        // Arguments come in pairs of group position then subitem position; filter(list, 1, 1, 2,
        // 0) picks subitem 1 of group 1, then subitem 0 of group 2.
        for (int i = 0; i < groupAndSubitem.length; i += 2) {
            // findViewHolderForAdapterPosition returns null for positions not yet laid out, so
            // both lists are laid out before their holders are looked up.
            ProjectJobsDriver.layout(groups);
            RecyclerView subitems = groups.findViewHolderForAdapterPosition(groupAndSubitem[i]).itemView.findViewById(R.id.rv_child);
            ProjectJobsDriver.layout(subitems);
            ProjectJobsDriver.click(subitems.findViewHolderForAdapterPosition(groupAndSubitem[i + 1]).itemView.findViewById(R.id.tv_name));
        }
        ProjectJobsDriver.click(view(list, R.id.btn_confirm));
    }

    @Test
    public void searchesFiltersAndOpensAReport() {
        // The clock-based suffix varies the name between runs, so the search below is meant to
        // match just the two reports posted here.
        String name = "Ma Jun " + System.nanoTime() % 100000;
        String mobile = "158" + String.format("%08d", System.nanoTime() % 100000000L);
        ProjectJobsDriver.post("distributor-customer/distributor/customer-report", "{\"buildingId\":\"B1\",\"customerName\":\"" + name
                + "\",\"customerMobile\":\"" + mobile + "\",\"remark\":\"Two bedrooms\"}");
        // The second report masks the middle digits: for a clock remainder of 1234567 the mobile
        // is "15801234567" and this sends "158****4567".
        ProjectJobsDriver.post("distributor-customer/distributor/customer-report", "{\"buildingId\":\"B2\",\"customerName\":\"" + name
                + "\",\"customerMobile\":\"" + mobile.substring(0, 3) + "****" + mobile.substring(7) + "\"}");

        ReportListActivity list = Robolectric.buildActivity(ReportListActivity.class, new Intent()).setup().get();
        RecyclerView rows = view(list, R.id.rv_list);
        ((SearchView) view(list, R.id.bd_searchview)).setQuery(name, false);
        // Search text alone must leave both reports.
        AppDriver.await("the two reports of " + name, () -> rows(rows) == 2);

        // Project: Lakeside Towers (the second project of the third group).
        filter(list, 2, 1);
        AppDriver.await("the report to Lakeside Towers", () -> rows(rows) == 1);
        ProjectJobsDriver.layout(rows);
        assertEquals("Lakeside Towers", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_project_name)).getText().toString());

        // Result: Valid (both were just made), Invalid (none), and visit state: Visited (none).
        filter(list, 0, 1);
        AppDriver.await("the valid reports", () -> rows(rows) == 2);
        filter(list, 0, 2);
        AppDriver.await("no invalid report", () -> rows(rows) == 0);
        filter(list, 1, 2);
        AppDriver.await("no visited report", () -> rows(rows) == 0);
        filter(list, 1, 1, 2, 0);
        // Groups 1 and 2 together leave only the first report, the one sent with the full mobile
        // and the remark.
        AppDriver.await("the report to Riverside Garden, not visited", () -> rows(rows) == 1);

        ProjectJobsDriver.clickRow(rows, 0);
        ReportDetailActivity detail = AppDriver.follow(ReportDetailActivity.class);
        TextView remarks = view(detail, R.id.tv_remarks);
        // The detail fills in after loading, so the remark is awaited before the other fields are
        // read.
        AppDriver.await("the report's detail", () -> "Two bedrooms".contentEquals(remarks.getText()));
        assertEquals("Riverside Garden", ((TextView) view(detail, R.id.tv_report_project)).getText().toString());
        assertEquals(name, ((TextView) view(detail, R.id.tv_custom_name)).getText().toString());
        // The detail shows the unmasked number of the Riverside Garden report.
        assertEquals(mobile, ((TextView) view(detail, R.id.tv_contact_phone)).getText().toString());
    }
}
