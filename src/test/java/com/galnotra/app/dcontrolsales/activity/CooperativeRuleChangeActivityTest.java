/*
 * Logs in the seeded manager, opens the system list, picks its second entry and checks the first
 * rule-change row's text and time, then that its button starts the rule viewer.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.SeededManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J27: Work → System → rule-change messages, each row opening its project's rule. */
@RunWith(RobolectricTestRunner.class)
public class CooperativeRuleChangeActivityTest {

    @Before
    public void setUp() {
        SeededManager.login();
    }

    @Test
    public void systemListsRuleChangesOfTheManager() {
        SystemActivity system = Robolectric.buildActivity(SystemActivity.class).setup().get();
        RecyclerView systemList = system.findViewById(R.id.rv_list);
        // The list must hold exactly two entries; position 1 is the one that opens the rule
        // changes.
        AppDriver.await("the system entries", () -> SeededManager.rows(systemList) == 2);
        systemList.findViewHolderForAdapterPosition(1).itemView.performClick();

        CooperativeRuleChangeActivity changes = AppDriver.follow(CooperativeRuleChangeActivity.class);
        RecyclerView list = changes.findViewById(R.id.rv_list);
        AppDriver.await("the rule changes", () -> SeededManager.rows(list) > 0);
        TextView content = list.getChildAt(0).findViewById(R.id.tv_content);
        TextView time = list.getChildAt(0).findViewById(R.id.tv_time);
        assertEquals("Lakeside Towers", content.getText().toString());
        // Only the time suffix is fixed, so the date may vary; the actual text is the failure
        // message.
        assertTrue(time.getText().toString(), time.getText().toString().endsWith(" 09:00"));

        list.getChildAt(0).findViewById(R.id.btn_view_rule).performClick();
        // Read from the application's shadow, which records activity starts made by the app.
        Intent rule = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ViewCooperativeRuleActivity.class.getName(), rule.getComponent().getClassName());
    }
}
