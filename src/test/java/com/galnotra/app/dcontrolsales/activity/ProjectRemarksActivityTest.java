package com.galnotra.app.dcontrolsales.activity;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.LoggedInManager;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.ScanResult;
import com.galnotra.app.dcontrolsales.hepler.CustomHelper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.galnotra.app.dcontrolsales.activity.ProjectJobsDriver.view;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J26: remarks on a customer's visit to a project, after a resident scanned the customer. */
@RunWith(RobolectricTestRunner.class)
public class ProjectRemarksActivityTest {

    @Before
    public void setUp() {
        LoggedInManager.login();
    }

    @Test
    public void addsTheVisitWithLevelAndRemarks() {
        // A resident scans Zhou Qiang (C3) at Hillview Court; once a day, so a refusal is fine.
        ProjectJobsDriver.get("distributor-customer/assistant-scan?customerId=C3&buildingId=B3");
        ScanResult scan = null;
        for (JsonElement message : ProjectJobsDriver.get("message/list?messageType=32&pageNum=1&pageSize=100")
                .getAsJsonObject().getAsJsonArray("objects")) {
            ScanResult data = new Gson().fromJson(message.getAsJsonObject().get("customData").getAsString(), ScanResult.class);
            if ("C3".equals(data.getCustomerId()) && "B3".equals(data.getBuildingId())) {
                scan = data;
            }
        }
        assertNotNull("no scan message", scan);
        // The pushed scan message opens the remarks screen this way.
        CustomHelper.addProjectRemarks(Robolectric.buildActivity(Activity.class).setup().get(), scan);
        ProjectRemarksActivity remarks = AppDriver.follow(ProjectRemarksActivity.class);
        assertTrue(((TextView) view(remarks, R.id.tv_custom_name)).getText().toString().contains("Zhou Qiang"));
        assertTrue(((TextView) view(remarks, R.id.tv_visit_project)).getText().toString().contains("Hillview Court"));

        String remark = "Liked the hillside " + System.nanoTime() % 100000;
        ProjectJobsDriver.click(view(remarks, R.id.tv_a));
        ((EditText) view(remarks, R.id.bd_et_content)).setText(remark);
        ProjectJobsDriver.click(view(remarks, R.id.bd_btn_confirm));
        AppDriver.await("the visit record", remarks::isFinishing);

        String records = ProjectJobsDriver.get("distributor-customer/distributor-customer/water_record?distributorCustomerGroupId=G2").toString();
        assertTrue(records, records.contains(remark));
    }
}
