/*
 * Opens the Slider of two screens as their filter controls do, clicks its options, and checks what
 * confirm hands back through mConfirmed. Lookups go through rendered rows: group finds a group's
 * options list by the text of its name row, and option finds one option in that list by its text.
 * Both scan only child views currently laid out, so option first lets 50 ms pass so a click's
 * changes show before the next read. open waits until the drawer rests open and the row of the
 * given last group exists. isOpen moves time and the drawer's scroll forward on every call, so
 * repeated calls from await step the slide to its end.
 */
package com.solrotro.baselibrary.widget;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.LoggedInManager;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.activity.CustomListActivity;
import com.galnotra.app.dcontrolsales.activity.ReportListActivity;
import com.solrotro.baselibrary.entity.SliderDataItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Slider's filter choices on the screens that use it: single and multiple selection, reset, and
 * confirm handing the chosen options back (and showing them again when it is opened next).
 */
@RunWith(RobolectricTestRunner.class)
public class SliderTest {

    /**
     * Each confirm adds one list of groups, so index 0 is the first confirm of the test.
     */
    private final List<List<SliderDataItem>> mConfirmed = new ArrayList<>();

    /** Opens the slider as the screen's filter button does and waits for its groups. */
    private Slider open(Runnable filterButton, Slider slider, String lastGroup) {
        // The listener is set before opening so a confirm at any later step is recorded.
        slider.setOnSelectedListener(mConfirmed::add);
        AppDriver.openSlider(slider, filterButton);
        // A row for the last group, such as "Project name" on the report screen, is taken as the
        // sign that all groups are in.
        AppDriver.await("the filters", () -> isOpen(slider) && group(slider, lastGroup) != null);
        return slider;
    }

    /** Whether the drawer has come to rest open; lets time pass for its slide, frame by frame. */
    private static boolean isOpen(Slider slider) {
        // The slider's parent must be the DrawerLayout; any other parent fails this cast.
        DrawerLayout drawer = (DrawerLayout) slider.getParent();
        AppDriver.advance(20);
        // Each call moves the clock 20 ms and has the drawer compute one scroll step, so isOpen
        // changes the drawer's state as well as reading it.
        drawer.computeScroll();
        return drawer.isDrawerOpen(slider);
    }

    /** The options list of the group with that name. */
    private static RecyclerView group(Slider slider, String name) {
        RecyclerView groups = slider.findViewById(R.id.rv_slider_data);
        for (int i = 0; i < groups.getChildCount(); i++) {
            View row = groups.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_group_name)).getText().toString())) {
                return row.findViewById(R.id.rv_child);
            }
        }
        // null while that group's row is not laid out yet, which keeps open's wait going.
        return null;
    }

    private static TextView option(Slider slider, String group, String name) {
        AppDriver.advance(50);
        ViewGroup options = group(slider, group);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView option = options.getChildAt(i).findViewById(R.id.tv_name);
            // contentEquals compares against the view's CharSequence directly, without building a
            // String.
            if (name.contentEquals(option.getText())) {
                return option;
            }
        }
        // A missing option fails the test with the group and option named.
        throw new AssertionError("no option " + name + " in " + group);
    }

    private static String names(SliderDataItem item) {
        // Gives "Group:" followed by each subitem after a space, e.g. "Tags: Luxury home First
        // home".
        StringBuilder names = new StringBuilder(item.getGroupName()).append(':');
        item.getSubitems().forEach(subitem -> names.append(' ').append(subitem.getName()));
        return names.toString();
    }

    @Test
    public void singleSelectionResetAndConfirmOnTheReportFilters() {
        LoggedInManager.login();
        ReportListActivity screen = Robolectric.buildActivity(ReportListActivity.class).setup().get();
        Slider slider = open(() -> Shadows.shadowOf(screen).clickMenuItem(R.id.menu_filter),
                screen.findViewById(R.id.sidebar), "Project name");

        // one option per group: a second pick replaces the first, a repeated pick keeps it
        option(slider, "Report status", "Invalid").performClick();
        option(slider, "Report status", "Valid").performClick();
        // Invalid, then Valid twice: the second pick replaces the first, and the repeated pick
        // leaves Valid selected instead of toggling it off.
        option(slider, "Report status", "Valid").performClick();
        assertFalse(option(slider, "Report status", "Invalid").isSelected());
        assertTrue(option(slider, "Report status", "Valid").isSelected());
        option(slider, "Visit type", "Visited").performClick();
        // Reset clears the choice in every group, not just the one last touched.
        slider.findViewById(R.id.btn_reset).performClick();
        assertFalse(option(slider, "Report status", "Valid").isSelected());
        assertFalse(option(slider, "Visit type", "Visited").isSelected());

        // confirm hands back only the groups with a choice, and closes
        option(slider, "Report status", "Invalid").performClick();
        option(slider, "Project name", "Lakeside Towers").performClick();
        slider.findViewById(R.id.btn_confirm).performClick();
        assertEquals(1, mConfirmed.size());
        assertEquals("Report status: Invalid", names(mConfirmed.get(0).get(0)));
        assertEquals("Project name: Lakeside Towers", names(mConfirmed.get(0).get(1)));
        // Visit type had no choice after the reset, so only two groups come back, in the slider's
        // group order.
        assertEquals(2, mConfirmed.get(0).size());
        // isOpen keeps stepping the drawer, so this wait also drives the closing slide.
        AppDriver.await("the slider to close", () -> !isOpen(slider));

        // opened again it shows the confirmed choice
        open(() -> Shadows.shadowOf(screen).clickMenuItem(R.id.menu_filter), slider, "Project name");
        assertTrue(option(slider, "Report status", "Invalid").isSelected());
        // Visit type was not confirmed, so none of its options is marked when the slider is opened
        // again, not even "All".
        assertFalse(option(slider, "Visit type", "All").isSelected());
    }

    @Test
    public void multipleSelectionOnTheCustomerFilters() {
        LoggedInManager.login();
        CustomListActivity screen = Robolectric.buildActivity(CustomListActivity.class).setup().get();
        Slider slider = open(() -> screen.findViewById(R.id.layout_filter).performClick(),
                screen.findViewById(R.id.sidebar), "Tags");

        option(slider, "Tags", "Luxury home").performClick();
        option(slider, "Tags", "First home").performClick();
        option(slider, "Tags", "Off-plan buyer").performClick();
        // A second click on the same option toggles it off here, so only the first two tags
        // remain, in the order they were picked.
        option(slider, "Tags", "Off-plan buyer").performClick();
        slider.findViewById(R.id.btn_confirm).performClick();
        assertEquals("[Tags: Luxury home First home]", mConfirmed.get(0).stream().map(SliderTest::names)
                .collect(java.util.stream.Collectors.toList()).toString());
    }
}
