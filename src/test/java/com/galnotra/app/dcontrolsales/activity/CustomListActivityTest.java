package com.galnotra.app.dcontrolsales.activity;

import android.support.v7.widget.RecyclerView;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** J10: the customer list. */
@RunWith(RobolectricTestRunner.class)
public class CustomListActivityTest {

    @Test
    public void customersTabListsGroups() {
        MainActivity main = CustomerJobs.login();
        android.support.design.widget.TabLayout tabs = main.findViewById(R.id.navigation_bar);
        tabs.getTabAt(1).select();
        AppDriver.await("tab", () -> main.findViewById(R.id.layout_personal_custom) != null);
        main.findViewById(R.id.layout_personal_custom).performClick();
        CustomListActivity list = AppDriver.follow(CustomListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        AppDriver.await("rows", () -> CustomerJobs.rows(rv) > 0);
        System.out.println("ROWS " + CustomerJobs.rows(rv) + " toast " + ShadowToast.getTextOfLatestToast());
    }
}
