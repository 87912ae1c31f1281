package com.galnotra.app.dcontrolsales.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.LoggedInManager;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.ToVisit;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static com.galnotra.app.dcontrolsales.activity.ProjectJobsDriver.view;
import static org.junit.Assert.assertEquals;

/** J25: the visit messages, newest first, reloaded when a visit is pushed. */
@RunWith(RobolectricTestRunner.class)
public class ToVisitActivityTest {

    @Before
    public void setUp() {
        LoggedInManager.login();
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(RecyclerView list, int position, int id) {
        ProjectJobsDriver.layout(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsVisitMessagesAndReloadsOnAPushedVisit() {
        // A resident confirms Liu Yang (group G1, with Sun Li) at Lakeside Towers: the manager,
        // Liu Yang's employee, gets a visit message. Confirmed once a day, so a refusal is fine.
        ProjectJobsDriver.get("distributor-customer/assistant-scan?customerId=C1&buildingId=B2");
        JsonObject newest = ProjectJobsDriver.get("message/list?messageType=30&pageNum=1&pageSize=20")
                .getAsJsonObject().getAsJsonArray("objects").get(0).getAsJsonObject();
        int total = ProjectJobsDriver.get("message/list?messageType=30&pageNum=1&pageSize=20").getAsJsonObject().get("total").getAsInt();

        ToVisitActivity screen = Robolectric.buildActivity(ToVisitActivity.class, new Intent()).setup().get();
        RecyclerView rows = view(screen, R.id.rv_list);
        AppDriver.await("the visit messages", () -> rows(rows) == Math.min(20, total));
        ToVisit first = new com.google.gson.Gson().fromJson(newest.get("customData").getAsString(), ToVisit.class);
        assertEquals(first.getCustomerName(), text(rows, 0, R.id.tv_name));
        assertEquals(first.getVisitBuildingName(), text(rows, 0, R.id.tv_project_name));
        if (first.getPeopleNum() > 1) {
            assertEquals(first.getPeopleNum() + " persons", text(rows, 0, R.id.tv_group_count));
        }

        // The row opens the customer group's detail.
        ProjectJobsDriver.clickRow(rows, 0);
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getCustomerGroupId(), detail.getStringExtra("customGroupId"));

        // The newest message is deleted elsewhere; a pushed visit reloads the list without it.
        ProjectJobsDriver.post("message/read", "{\"id\":\"" + newest.get("id").getAsString() + "\",\"status\":2}");
        EventBus.getDefault().post(new ToVisit());
        AppDriver.await("the reloaded list", () -> rows(rows) == Math.min(20, total - 1));
    }
}
