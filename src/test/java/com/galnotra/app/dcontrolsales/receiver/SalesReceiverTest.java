/*
 * Sends push broadcasts to the app package with a notification id and a JSON extra, then checks
 * what SalesReceiver does with them. The test registers itself on the default EventBus and records
 * every object posted to it. A received notification posts an entity chosen by messageType, and a
 * type with no mapping posts nothing. An opened notification starts its screen, but when the
 * shadow ActivityManager reports that screen as the top activity, the receiver posts to it instead
 * of starting it.
 */
package com.galnotra.app.dcontrolsales.receiver;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.activity.CooperativeRuleChangeActivity;
import com.galnotra.app.dcontrolsales.activity.EmployeeTurnoverActivity;
import com.galnotra.app.dcontrolsales.entity.CooperativeRuleChange;
import com.galnotra.app.dcontrolsales.entity.EmployeeTurnover;
import com.galnotra.app.dcontrolsales.entity.ToVisit;

import net.tellarel.app.library.common.IConstants;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J31: push broadcasts, sent as the JPush client sends them, reach SalesReceiver through the
 * manifest: received notifications posted on EventBus by type, and opened notifications that
 * start their screen or, when it is on top, post to it (ProjectRemarksActivityTest takes a scan's
 * pushes through the stand-in push service).
 */
@RunWith(RobolectricTestRunner.class)
public class SalesReceiverTest {

    /**
     * Filled by onEvent in posting order and read by index in the tests.
     */
    private final List<Object> mPosted = new ArrayList<>();

    @Before
    public void setUp() {
        AppDriver.reset();
        // Screens that earlier tests left open still hear the bus: a pushed change would make
        // them reload, logged out, and the login screen of that 403 would start in this test.
        for (Activity screen : IConstants.IActivityCaches.getActivities()) {
            if (EventBus.getDefault().isRegistered(screen)) {
                EventBus.getDefault().unregister(screen);
            }
        }
        // Registering only after the leftover screens are unregistered keeps this test the sole
        // listener for the pushes it sends.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering stops this instance from recording posts made after the test ends.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(Object event) {
        mPosted.add(event);
    }

    /**
     * Each push is a broadcast for the app's own package, with the package name as its category, a
     * notification id and the JSON message as the extra; AppDriver.advance(10) then runs before
     * the caller reads the results.
     */
    private static void push(String action, String extra) {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.addCategory(context.getPackageName());
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        context.sendBroadcast(intent);
        AppDriver.advance(10);
    }

    @Test
    public void receivedNotificationsArePostedByType() {
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"messageType\":30,\"customerName\":\"Liu Yang\"}");
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"messageType\":31,\"buildingId\":\"B2\",\"buildingName\":\"Lakeside Towers\"}");
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"messageType\":10,\"employeeId\":\"E5\",\"employeeName\":\"Zhao Min\",\"waitCustomerNum\":1}");
        // Types 30, 31 and 10 post ToVisit, CooperativeRuleChange and EmployeeTurnover; type 99
        // posts nothing, so three objects are recorded, in sending order.
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"messageType\":99}");
        assertEquals(3, mPosted.size());
        assertTrue(mPosted.get(0) instanceof ToVisit);
        assertEquals("Lakeside Towers", ((CooperativeRuleChange) mPosted.get(1)).getBuildingName());
        assertEquals("E5", ((EmployeeTurnover) mPosted.get(2)).getEmployeeId());
        assertEquals(1, ((EmployeeTurnover) mPosted.get(2)).getWaitCustomerNum());
    }

    @Test
    public void openedNotificationStartsItsScreenUnlessOnTop() {
        // With no running tasks set, the opened notification starts EmployeeTurnoverActivity and
        // posts nothing.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"messageType\":10,\"employeeId\":\"E5\"}");
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EmployeeTurnoverActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(mPosted.isEmpty());

        // Makes the shadow ActivityManager report CooperativeRuleChangeActivity as the top of the
        // only task, so the next opened type 31 push is posted to that screen and starts nothing.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), CooperativeRuleChangeActivity.class);
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        Shadows.shadowOf(manager).setTasks(Collections.singletonList(task));
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"messageType\":31,\"buildingId\":\"B2\"}");
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("B2", ((CooperativeRuleChange) mPosted.get(0)).getBuildingId());
    }
}
