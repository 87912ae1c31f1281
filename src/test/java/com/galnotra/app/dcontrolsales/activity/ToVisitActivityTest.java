/*
 * Covers the visit message screen against the server. Each test first triggers a resident scan of
 * C1 at B2 and waits for two pushes. It then reads the first page of the messages to learn the
 * total and the newest message. The first test opens the screen directly, checks the newest row
 * and where it leads, and reloads it with an EventBus post. The second test reaches the screen
 * from the main work menu and deletes through the long-press menu. It relies on mMain, the intent
 * saved at login.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.LoggedInManager;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.ToVisit;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static com.galnotra.app.dcontrolsales.activity.ProjectJobsDriver.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J25: the visit messages, newest first, reloaded when a visit is pushed, deleted on a long press. */
@RunWith(RobolectricTestRunner.class)
public class ToVisitActivityTest {

    /**
     * Intent returned by login, kept so the second test can build MainActivity with it.
     */
    private Intent mMain;

    @Before
    public void setUp() {
        mMain = LoggedInManager.login();
    }

    /**
     * Zero until an adapter exists, so await conditions are safe to poll early.
     */
    private static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(RecyclerView list, int position, int id) {
        // Lays out first because unlaid positions have no view holder.
        ProjectJobsDriver.layout(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsVisitMessagesAndReloadsOnAPushedVisit() {
        // A resident confirms Liu Yang (group G1, with Sun Li) at Lakeside Towers: the manager,
        // Liu Yang's employee, gets a visit message, pushed to the device with the scan message.
        ProjectJobsDriver.get("distributor-customer/assistant-scan?customerId=C1&buildingId=B2");
        // Two pushes are awaited: the scan message and the visit message.
        AppDriver.awaitPushes(2);
        JsonObject newest = ProjectJobsDriver.get("message/list?messageType=30&pageNum=1&pageSize=20")
                .getAsJsonObject().getAsJsonArray("objects").get(0).getAsJsonObject();
        // A second fetch of the same page reads the total.
        int total = ProjectJobsDriver.get("message/list?messageType=30&pageNum=1&pageSize=20").getAsJsonObject().get("total").getAsInt();

        ToVisitActivity screen = Robolectric.buildActivity(ToVisitActivity.class, new Intent()).setup().get();
        RecyclerView rows = view(screen, R.id.rv_list);
        // The screen shows one page of 20 at most: a total of 35 gives 20 rows, a total of 7 gives
        // 7.
        AppDriver.await("the visit messages", () -> rows(rows) == Math.min(20, total));
        // customData holds a JSON string, parsed again with Gson into the same ToVisit the rows
        // are built from.
        ToVisit first = new com.google.gson.Gson().fromJson(newest.get("customData").getAsString(), ToVisit.class);
        assertEquals(first.getCustomerName(), text(rows, 0, R.id.tv_name));
        assertEquals(first.getVisitBuildingName(), text(rows, 0, R.id.tv_project_name));
        // The group count label is checked only for groups of more than one person.
        if (first.getPeopleNum() > 1) {
            assertEquals(first.getPeopleNum() + " persons", text(rows, 0, R.id.tv_group_count));
        }

        // The row opens the customer group's detail.
        ProjectJobsDriver.clickRow(rows, 0);
        // The row starts the detail through the application, so the next started activity is read
        // from the application's shadow.
        Intent detail = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.getCustomerGroupId(), detail.getStringExtra("customGroupId"));

        // The newest message is deleted elsewhere; a pushed visit reloads the list without it.
        ProjectJobsDriver.post("message/read", "{\"id\":\"" + newest.get("id").getAsString() + "\",\"status\":2}");
        // An empty ToVisit on the default bus stands in for a pushed visit; the await below
        // observes the reload it causes.
        EventBus.getDefault().post(new ToVisit());
        // With a total of 7, the reload must show 6 rows.
        AppDriver.await("the reloaded list", () -> rows(rows) == Math.min(20, total - 1));
    }

    /** Long-presses the first row and picks Delete of its menu; returns the question asked then. */
    private static AlertDialog delete(RecyclerView list) {
        ProjectJobsDriver.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // The long-press menu is a framework AlertDialog, while the question is the support
        // AlertDialog. The instanceof check below is what tells the question apart from the menu.
        android.app.AlertDialog menu = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete", menu.getListView().getAdapter().getItem(0).toString());
        Shadows.shadowOf(menu).clickOnItem(0);
        AppDriver.await("the question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete this reception?", ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        return question;
    }

    @Test
    public void aLongPressedMessageIsDeletedOnYes() {
        ProjectJobsDriver.get("distributor-customer/assistant-scan?customerId=C1&buildingId=B2");
        AppDriver.awaitPushes(2);
        JsonObject page = ProjectJobsDriver.get("message/list?messageType=30&pageNum=1&pageSize=20").getAsJsonObject();
        int total = page.get("total").getAsInt();
        String newest = page.getAsJsonArray("objects").get(0).getAsJsonObject().get("id").getAsString();

        // Work › Visit messages.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mMain).setup().get();
        RecyclerView work = view(main, R.id.rv_content);
        // All 13 work menus are loaded before row 1, Visit messages, is tapped.
        AppDriver.await("the work menus", () -> rows(work) == 13);
        ProjectJobsDriver.clickRow(work, 1);
        ToVisitActivity screen = AppDriver.follow(ToVisitActivity.class);
        RecyclerView rows = view(screen, R.id.rv_list);
        AppDriver.await("the visit messages", () -> rows(rows) == Math.min(20, total));

        // No keeps the message; Yes deletes the one pressed, and the list comes back without it.
        delete(rows).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Nothing is awaited after No, so the app is allowed to settle before the server total is
        // compared.
        AppDriver.settle();
        assertEquals(total, ProjectJobsDriver.get("message/list?messageType=30&pageNum=1&pageSize=20").getAsJsonObject().get("total").getAsInt());
        delete(rows).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.await("the list without it", () -> rows(rows) == Math.min(20, total - 1));
        // The server answers no data once the last message is gone.
        JsonElement after = ProjectJobsDriver.get("message/list?messageType=30&pageNum=1&pageSize=20");
        // A null answer counts as a total of 0.
        assertEquals(total - 1, after == null ? 0 : after.getAsJsonObject().get("total").getAsInt());
        // String.valueOf turns a null answer into "null", which never contains the id.
        assertFalse(String.valueOf(after).contains(newest));
    }
}
