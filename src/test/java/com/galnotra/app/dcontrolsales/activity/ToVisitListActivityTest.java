/*
 * Filters the customers-to-visit list by estate, search text and date range. The test posts two
 * reports for one fresh customer: one to B1 without an expected time, one to B2 expected in 2099.
 * The list is searched by the mobile, and chooseEstate switches between the first two estates in
 * the sheet. The test ends on the add menu, where saving an empty resident project form shows a
 * prompt.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.LoggedInManager;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.dialog.EstateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static com.galnotra.app.dcontrolsales.activity.ProjectJobsDriver.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J24: the customers to visit, by estate, date range (this month so far) and search text. */
@RunWith(RobolectricTestRunner.class)
public class ToVisitListActivityTest {

    @Before
    public void setUp() {
        LoggedInManager.login();
    }

    /**
     * Zero until an adapter is set, so the awaits can poll before loading ends.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void chooseEstate(ToVisitListActivity screen, int position) {
        // Clearing the recorded dialogs keeps an earlier sheet from satisfying the await below.
        ShadowDialog.reset();
        ProjectJobsDriver.click(view(screen, R.id.ib_project));
        // The sheet must be both the newest dialog and showing before its list is tapped.
        AppDriver.await("the estate sheet", () -> ShadowDialog.getLatestDialog() instanceof EstateDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Position 0 is Riverside Garden and position 1 is Lakeside Towers, as the awaits that
        // follow name them.
        ProjectJobsDriver.clickRow(sheet.findViewById(R.id.rv_content), position);
    }

    @Test
    public void filtersByEstateDatesAndSearch() {
        String name = "Qian Bo " + System.nanoTime() % 100000;
        // The mobile is "186" plus eight clock digits, zero-padded, for example "18600012345".
        String mobile = "186" + String.format("%08d", System.nanoTime() % 100000000L);
        // Reported today to Riverside Garden; expected at Lakeside Towers only in 2099.
        ProjectJobsDriver.post("distributor-customer/distributor/customer-report", "{\"buildingId\":\"B1\",\"customerName\":\"" + name
                + "\",\"customerMobile\":\"" + mobile + "\"}");
        ProjectJobsDriver.post("distributor-customer/distributor/customer-report", "{\"buildingId\":\"B2\",\"customerName\":\"" + name
                + "\",\"customerMobile\":\"" + mobile + "\",\"expectVisitTime\":\"2099-01-01 10:00:00\"}");

        ToVisitListActivity screen = Robolectric.buildActivity(ToVisitListActivity.class, new Intent()).setup().get();
        RecyclerView rows = view(screen, R.id.rv_list);
        ((SearchView) view(screen, R.id.bd_searchview)).setQuery(mobile, false);
        // The search text is set before the first estate is chosen, so that estate's load is
        // already narrowed to this mobile.
        chooseEstate(screen, 0);
        AppDriver.await("the customer to visit Riverside Garden", () -> rows(rows) == 1);
        ProjectJobsDriver.layout(rows);
        assertTrue(((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_custom_name)).getText().toString().contains(name));

        // Lakeside Towers expects the customer outside this month's range.
        chooseEstate(screen, 1);
        // The only Lakeside Towers report expects the visit in 2099, outside this month so far.
        AppDriver.await("nobody to visit Lakeside Towers this month", () -> rows(rows) == 0);
        // Another search text finds nobody at Riverside Garden either.
        chooseEstate(screen, 0);
        AppDriver.await("the customer again", () -> rows(rows) == 1);
        ((SearchView) view(screen, R.id.bd_searchview)).setQuery(mobile + "9", false);
        // The extra digit gives a twelve-digit text that no report carries.
        AppDriver.await("nobody with that phone", () -> rows(rows) == 0);

        // The add item opens the screen for adding a resident project.
        Shadows.shadowOf(screen).clickMenuItem(R.id.menu_add);
        AddResidentProjectActivity add = AppDriver.follow(AddResidentProjectActivity.class);
        // Cleared again so that the latest dialog after Save is the prompt, not the estate sheet.
        ShadowDialog.reset();
        ProjectJobsDriver.click(view(add, R.id.btn_save));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(add.getString(R.string.label_add_resident_project_prompt),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
    }
}
