/*
 * Holds two flows over a freshly added customer group. The first opens the project list with the
 * customer's id and name as extras, picks a project, and hands the employee chooser's result back
 * by hand. It then confirms and checks that the group is listed under E4. The second triggers a
 * scan so that the server raises a visit message, opens the matching-customer screen for that
 * message, and records remarks and a level. It passes the result back to the opener, then checks
 * the visit text on the server and that the message is gone.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.CustomerFixture;
import com.galnotra.app.dcontrolsales.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J20: recommending customers from the project list, and confirming a visit with remarks. */
@RunWith(RobolectricTestRunner.class)
public class RecommendProjectActivityTest {

    @Before
    public void setUp() {
        CustomerFixture.loginManager();
    }

    @Test
    public void recommendsThroughAProjectAndAnEmployee() {
        // The tail of a unique phone makes the group name unique to this run.
        String token = "Project" + CustomerFixture.uniquePhone().substring(5);
        JsonObject group = CustomerFixture.addGroup(null, token, CustomerFixture.uniquePhone());
        // The first customer of the new group supplies the id passed to the screens.
        String customId = group.getAsJsonArray("customs").get(0).getAsJsonObject().get("id").getAsString();

        Bundle args = new Bundle();
        // The screen reads a list of customer ids and a display name from its extras; here the
        // list holds one id.
        args.putStringArrayList("customIds", new ArrayList<>(Arrays.asList(customId)));
        args.putString("customNames", token);
        RecommendProjectActivity projects = Robolectric.buildActivity(RecommendProjectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecommendProjectActivity.class).putExtras(args)).setup().get();
        RecyclerView list = projects.findViewById(R.id.rv_list);
        // Waiting for exactly three items makes sure the adapter has loaded before a row is
        // tapped.
        AppDriver.await("the projects", () -> list.getAdapter().getItemCount() == 3);
        CustomerFixture.rowWithText(list, "Lakeside Towers").performClick();
        // The intent is kept so that the result can be delivered back against the same request.
        Intent started = Shadows.shadowOf(projects).peekNextStartedActivityForResult().intent;
        ChooseDistributionEmployeeActivity choose = AppDriver.follow(ChooseDistributionEmployeeActivity.class);
        CustomerFixture.employeeRow(choose, "Team West", "Chen Jing").performClick();
        // Robolectric does not route results between activities, so the chooser's RESULT_OK and
        // data are handed to the project screen by hand.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(choose).getResultCode());
        Shadows.shadowOf(projects).receiveResult(started, Activity.RESULT_OK, Shadows.shadowOf(choose).getResultIntent());
        // The confirm prompt names the chosen employee.
        assertTrue(String.valueOf(CustomerFixture.confirm()).contains("Chen Jing"));
        AppDriver.await("the recommendation", projects::isFinishing);

        // The group now appears once under E4.
        assertEquals(1, CustomerFixture.groups("E4", token).size());
    }

    @Test
    public void confirmsAVisitWithRemarksAndLevel() {
        String token = "Visit" + CustomerFixture.uniquePhone().substring(5);
        JsonObject group = CustomerFixture.addGroup(null, token, CustomerFixture.uniquePhone());
        String customId = group.getAsJsonArray("customs").get(0).getAsJsonObject().get("id").getAsString();
        // A scan by E4 at B1 for this customer makes the server send two pushes and leave a visit
        // message, and the next line waits for both pushes.
        CustomerFixture.call("GET", "distributor-customer/assistant-scan?assistantEmployeeId=E4&customerId=" + customId + "&buildingId=B1", null);
        AppDriver.awaitPushes(2);
        // The message id ties the remarks to this visit and is passed to the customer screen.
        String messageId = CustomerFixture.visitMessage(customId);

        Bundle args = new Bundle();
        args.putString("messageId", messageId);
        // B1 matches the building of the scan.
        args.putString("buildingId", "B1");
        args.putString("customId", customId);
        RecommendCustomActivity customs = Robolectric.buildActivity(RecommendCustomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecommendCustomActivity.class).putExtras(args)).setup().get();
        RecyclerView list = customs.findViewById(R.id.rv_list);
        // Matching customers load asynchronously, and the row with the token shows up once they
        // arrive.
        AppDriver.await("the matching customers", () -> CustomerFixture.rowWithText(list, token) != null);
        CustomerFixture.rowWithText(list, token).performClick();
        assertTrue(String.valueOf(CustomerFixture.confirm()).contains(token));
        // The remarks screen is started for a result from the customer screen after the confirm,
        // so the intent is peeked only then.
        Intent started = Shadows.shadowOf(customs).peekNextStartedActivityForResult().intent;
        RecommendCustomProjectRemarksActivity remarks = AppDriver.follow(RecommendCustomProjectRemarksActivity.class);
        ((android.widget.EditText) remarks.findViewById(R.id.bd_et_content)).setText("Wants a flat facing the river");
        // tv_b is tapped as the level; the stored text below reads level B.
        CustomerFixture.click(remarks.findViewById(R.id.tv_b));
        CustomerFixture.click(remarks.findViewById(R.id.bd_btn_confirm));
        // The remarks screen finishing shows the visit record was saved.
        AppDriver.await("the visit record", remarks::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(remarks).getResultCode());
        // Null data is passed because only the result code is returned, and the customer screen
        // finishes on it.
        Shadows.shadowOf(customs).receiveResult(started, Activity.RESULT_OK, null);
        assertTrue(customs.isFinishing());

        // This customer's records are read back, and one of them must hold the building, the level
        // letter and the remark in a single line.
        JsonArray visits = (JsonArray) CustomerFixture.call("GET", "distributor-customer/customer-record?type=2&customerId=" + customId, null);
        assertTrue(visits.toString(), visits.toString().contains("visited Riverside Garden (level B): Wants a flat facing the river"));
        // Completing the visit removes the message, so none is left for this customer.
        assertNull(CustomerFixture.visitMessage(customId));
    }
}
