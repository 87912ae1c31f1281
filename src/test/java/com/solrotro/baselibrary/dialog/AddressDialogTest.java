/*
 * Builds an AddressDialog over a LoginActivity, shows it and reads its three NumberPicker columns
 * from the linkage layout by position: province, city, district. pick sets a column and then calls
 * its value-change listener itself, and the dialog's answer to that call refills the columns to
 * its right. The confirm listener adds one "province/city/district" string to chosen per confirm,
 * so chosen records both what came back and how often.
 */
package com.solrotro.baselibrary.dialog;

import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.LoggedInManager;
import com.galnotra.app.dcontrolsales.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * AddressDialog's choices: province → city → district from the server's regions, the chosen
 * address handed back to its listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressDialogTest {

    /** Turns a column to the given row, as a swipe on it would. */
    private static void pick(NumberPicker column, int row) {
        // The value before the change is passed to the listener as its old value.
        int old = column.getValue();
        column.setValue(row);
        // NumberPicker.setValue does not call the listener, so the test fires the one held by the
        // shadow, as a swipe would.
        Shadows.shadowOf(column).getOnValueChangeListener().onValueChange(column, old, row);
    }

    @Test
    public void columnsFollowThePickAndConfirmHandsTheAddressBack() {
        LoggedInManager.login();
        AddressDialog dialog = new AddressDialog(Robolectric.buildActivity(LoginActivity.class).setup().get());
        List<String> chosen = new ArrayList<>();
        dialog.setOnSelectedListener((province, city, district) ->
                chosen.add(province.getName() + "/" + city.getName() + "/" + district.getName()));
        dialog.show();
        // The wait checks isShowing, taking the dialog's appearance as the sign that the regions
        // have loaded.
        AppDriver.await("the regions", dialog::isShowing);

        ViewGroup columns = dialog.findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_layout_linkage);
        NumberPicker province = (NumberPicker) columns.getChildAt(0);
        NumberPicker city = (NumberPicker) columns.getChildAt(1);
        NumberPicker district = (NumberPicker) columns.getChildAt(2);
        assertArrayEquals(new String[]{"Guangdong", "Beijing"}, province.getDisplayedValues());
        assertArrayEquals(new String[]{"Shenzhen", "Guangzhou"}, city.getDisplayedValues());
        // At first: the first province, its first city, and that city's districts.
        assertArrayEquals(new String[]{"Luohu", "Futian", "Nanshan"}, district.getDisplayedValues());

        // another province lists its own cities and districts, from their first
        pick(district, 2);
        pick(province, 1);
        assertArrayEquals(new String[]{"Beijing"}, city.getDisplayedValues());
        assertArrayEquals(new String[]{"Chaoyang", "Haidian"}, district.getDisplayedValues());
        assertEquals(0, district.getValue());

        pick(province, 0);
        // Back in Guangdong, row 1 of the city column is Guangzhou.
        pick(city, 1);
        assertArrayEquals(new String[]{"Yuexiu", "Tianhe"}, district.getDisplayedValues());
        pick(district, 1);
        dialog.findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_btn_confirm).performClick();
        // One entry, so a single confirm gave exactly one callback.
        assertEquals("[Guangdong/Guangzhou/Tianhe]", chosen.toString());

        // shown again it keeps the regions it has, without asking the server
        dialog.dismiss();
        // No wait follows, so a second show must appear at once with the regions it already holds.
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals(2, province.getDisplayedValues().length);
    }
}
