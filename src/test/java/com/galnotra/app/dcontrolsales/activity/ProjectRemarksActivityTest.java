/*
 * Drives the push-to-remarks journey end to end under Robolectric. A GET to the scan endpoint
 * makes the server push to this device, and the test waits on the shadow notification manager for
 * two notifications. It then follows the activity start they cause, fills in and confirms the
 * remarks, and reads the visit records back from the server. Finally it fires the second
 * notification's intent. Each step waits on a condition with AppDriver.await instead of a fixed
 * delay, so the order holds: notifications, then the remarks screen, then the record, then the
 * visit messages.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.LoggedInManager;
import com.galnotra.app.dcontrolsales.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

import static com.galnotra.app.dcontrolsales.activity.ProjectJobsDriver.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J26 and J31: a resident's scan is pushed to the customer's employee. The device shows the scan
 * and the visit as notifications, the scan opens the remarks screen, whose remarks become the
 * visit record, and the tapped visit notification opens the visit messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectRemarksActivityTest {

    @Before
    public void setUp() {
        // Must run before each test, because ProjectJobsDriver.get attaches
        // AccountHelper.getAuthorization() to every request.
        LoggedInManager.login();
    }

    @Test
    public void aPushedScanOpensTheRemarksThatBecomeTheVisit() throws Exception {
        // A resident scans Zhou Qiang (C3) at Hillview Court; the manager's device registered at login.
        ProjectJobsDriver.get("distributor-customer/assistant-scan?customerId=C3&buildingId=B3");
        // Robolectric's shadow records what is posted through the system NotificationManager,
        // which lets the test count and read the notifications.
        ShadowNotificationManager notifications = Shadows.shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // The push arrives asynchronously, so the test polls until exactly two notifications are
        // posted instead of asserting at once.
        AppDriver.await("the two notifications", () -> notifications.size() == 2);
        List<Notification> shown = notifications.getAllNotifications();
        // The test relies on index 0 being the finished scan and index 1 the ongoing visit, whose
        // contentIntent is sent at the end.
        assertEquals("Zhou Qiang visited Hillview Court", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Zhou Qiang is visiting Hillview Court", shown.get(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // peek, unlike getNextStartedActivity below, leaves the start queued.
        AppDriver.await("the remarks screen", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ProjectRemarksActivity remarks = AppDriver.follow(ProjectRemarksActivity.class);
        assertTrue(((TextView) view(remarks, R.id.tv_custom_name)).getText().toString().contains("Zhou Qiang"));
        assertTrue(((TextView) view(remarks, R.id.tv_visit_project)).getText().toString().contains("Hillview Court"));
        // The nanoTime suffix (0 to 99999) makes it unlikely that the remark matches a record left
        // by an earlier run, so the contains check below proves this run's write.
        String remark = "Liked the hillside " + System.nanoTime() % 100000;
        // tv_a is tapped before the remark is typed and confirmed.
        ProjectJobsDriver.click(view(remarks, R.id.tv_a));
        ((EditText) view(remarks, R.id.bd_et_content)).setText(remark);
        ProjectJobsDriver.click(view(remarks, R.id.bd_btn_confirm));
        // The screen finishing is the sign that the confirm request completed, and only then is
        // the server queried.
        AppDriver.await("the visit record", remarks::isFinishing);
        // Group G2's records are read back, and the assertion passes only if the typed remark is
        // among them.
        String records = ProjectJobsDriver.get("distributor-customer/distributor-customer/water_record?distributorCustomerGroupId=G2").toString();
        assertTrue(records, records.contains(remark));

        // Sending the visit notification's PendingIntent acts as the user tapping it.
        shown.get(1).contentIntent.send();
        // A one-element array lets the lambda store the intent it found, since a lambda may
        // capture only effectively final locals.
        Intent[] started = new Intent[1];
        // get, not peek, takes the start off the queue, so the assertion reads the same intent the
        // wait found.
        AppDriver.await("the visit messages", () -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ToVisitActivity.class.getName(), started[0].getComponent().getClassName());
    }
}
