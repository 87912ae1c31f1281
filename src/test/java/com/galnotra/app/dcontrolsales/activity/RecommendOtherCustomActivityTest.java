/*
 * Adds a fresh customer group through CustomerFixture and runs the recommend action that the
 * customer detail triggers. It then picks an employee on the recommend screen, confirms the
 * prompt, and queries the server for the group both without an employee filter and under E4. The
 * unique token in the group name keeps these lookups from matching groups made by other runs.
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
import com.galnotra.app.dcontrolsales.hepler.CustomHelper;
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

/** J19: recommending a group's customers to the tapped employee after confirming. */
@RunWith(RobolectricTestRunner.class)
public class RecommendOtherCustomActivityTest {

    @Before
    public void setUp() {
        // Each test starts signed in as the manager, whose employees are listed on the recommend
        // screen.
        CustomerFixture.loginManager();
    }

    @Test
    public void recommendsTheCustomersToTheTappedEmployee() {
        // substring(5) drops the first five characters of a unique phone, leaving its varying tail
        // as the token suffix.
        String token = "Recommend" + CustomerFixture.uniquePhone().substring(5);
        JsonObject group = CustomerFixture.addGroup(null, token, CustomerFixture.uniquePhone());
        String groupId = group.get("customGroupId").getAsString();

        // what the customer detail's "recommend customer" item runs
        EmployeeCustomActivity customs = Robolectric.buildActivity(EmployeeCustomActivity.class).setup().get();
        // Starts the recommend flow from a live activity for the new group, with E1 as the
        // employee argument.
        CustomHelper.recommondCustom(customs, groupId, "E1");
        // peek leaves the started screen queued for AppDriver.follow on the next line.
        AppDriver.await("the recommend screen", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        RecommendOtherCustomActivity recommend = AppDriver.follow(RecommendOtherCustomActivity.class);
        // The E4 lookup below expects to find the group after Chen Jing of Team West is tapped.
        CustomerFixture.employeeRow(recommend, "Team West", "Chen Jing").performClick();
        CharSequence prompt = CustomerFixture.confirm();
        // The confirmation text must name both the group, through its token, and the chosen
        // employee.
        assertTrue(String.valueOf(prompt).contains(token) && String.valueOf(prompt).contains("Chen Jing"));
        // Finishing marks the end of the recommend request, so the server can be queried next.
        AppDriver.await("the recommendation", recommend::isFinishing);

        // One result with no filter and one for E4 means the group exists once and is now listed
        // under E4.
        assertEquals(1, CustomerFixture.groups(null, token).size());
        assertEquals(1, CustomerFixture.groups("E4", token).size());
    }
}
