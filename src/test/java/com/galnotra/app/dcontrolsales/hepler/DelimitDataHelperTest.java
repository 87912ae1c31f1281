/*
 * Shows each kind of custom data editor through DelimitDataHelper.show from a host activity and
 * checks that confirming changes the DelimitData object it was given. Dialogs are awaited with
 * shown, because they appear only once their content is ready. A single listener records the type
 * and the new detail on each change, so its list also checks the order of the three edits. The
 * input step uses field CD3, the single selection step CD1 and the multi selection step CD2, each
 * against options the server gives for that field id.
 */
package com.galnotra.app.dcontrolsales.hepler;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.baidaojuhe.library.baidaolibrary.dialog.BottomOpsDialog;
import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.CustomerFixture;
import com.galnotra.app.dcontrolsales.activity.LoginActivity;
import com.galnotra.app.dcontrolsales.dialog.InputDialog;
import com.galnotra.app.dcontrolsales.dialog.MultiSelectionDialog;
import com.galnotra.app.dcontrolsales.entity.CustomData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.baidaojuhe.library.baidaolibrary.R.id.bd_btn_confirm;
import static com.baidaojuhe.library.baidaolibrary.R.id.bd_et_content;
import static com.baidaojuhe.library.baidaolibrary.R.id.bd_layout_ops;
import static com.baidaojuhe.library.baidaolibrary.R.id.bd_rv_choose_list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** DelimitDataHelper: each kind of custom data field opens its editor and changes the data in place. */
@RunWith(RobolectricTestRunner.class)
public class DelimitDataHelperTest {

    /**
     * With no ids the list is null rather than empty; when there are ids they are copied into an
     * ArrayList, which can grow or be replaced, unlike the fixed-size list from Arrays.asList.
     */
    private static CustomData.DelimitData data(String titleId, String detail, String... ids) {
        CustomData.DelimitData data = new CustomData.DelimitData();
        data.setCustomTitleId(titleId);
        data.setDataDetail(detail);
        data.setDataDetailIds(ids.length == 0 ? null : new ArrayList<>(Arrays.asList(ids)));
        return data;
    }

    /**
     * Waits until the latest dialog is of the wanted type and is showing, then returns it cast to
     * that type.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        AppDriver.await(type.getSimpleName(), () -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    @Test
    public void inputSingleAndMultiSelectionChangeTheData() {
        CustomerFixture.loginManager();
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        List<String> told = new ArrayList<>();
        // Each confirmed change adds "type: detail", so told.get(n) is the nth edit made in this
        // test.
        DelimitDataHelper.OnSelectedListener listener = (type, data) -> told.add(type + ": " + data.getDataDetail());

        // Input: starts from the shown text with the field's tip; the saved text is both the
        // typed input and the shown detail.
        CustomData.DelimitData workplace = data("CD3", "Old office");
        DelimitDataHelper.show(host, workplace, DelimitDataHelper.DelimitType.SINGLE_LINE_INPUT, listener);
        InputDialog input = shown(InputDialog.class);
        EditText text = input.findViewById(bd_et_content);
        assertEquals("Old office", text.getText().toString());
        assertEquals("Enter the workplace", text.getHint().toString());
        text.setText("Harbour Bank");
        CustomerFixture.click(input.findViewById(bd_btn_confirm));
        // The typed text is stored as the customer input data, and the listener reports it as the
        // detail too.
        assertEquals("Harbour Bank", workplace.getCustomerInputData());
        assertEquals(Collections.singletonList("SINGLE_LINE_INPUT: Harbour Bank"), told);

        // Single selection: the rows are the server's options in order; a pick replaces the ids.
        CustomData.DelimitData budget = data("CD1", "Under 2 million", "CD1-1");
        DelimitDataHelper.show(host, budget, DelimitDataHelper.DelimitType.SINGLE_SELECTION, listener);
        ViewGroup ops = shown(BottomOpsDialog.class).findViewById(bd_layout_ops);
        CustomerFixture.click(ops.getChildAt(1));
        assertEquals(Collections.singletonList("CD1-2"), budget.getDataDetailIds());
        assertEquals("SINGLE_SELECTION: 2 to 5 million", told.get(1));

        // Multi selection: stored ids still offered are preselected once, others are dropped;
        // ids and shown text follow the answers chosen.
        CustomData.DelimitData tags = data("CD2", "First home", "CD2-3", "CD2-9", "CD2-3");
        DelimitDataHelper.show(host, tags, DelimitDataHelper.DelimitType.MULTI_SELECTION, listener);
        MultiSelectionDialog multi = shown(MultiSelectionDialog.class);
        assertEquals(1, multi.getSelectedItems().size());
        RecyclerView answers = multi.findViewById(bd_rv_choose_list);
        CustomerFixture.rowWithText(answers, "Luxury home").performClick();
        CustomerFixture.click(multi.findViewById(bd_btn_confirm));
        // The already selected CD2-3 comes first and the newly picked CD2-1 follows; the detail
        // joins the two answers' texts with a comma in the same order.
        assertEquals(Arrays.asList("CD2-3", "CD2-1"), tags.getDataDetailIds());
        assertEquals("MULTI_SELECTION: First home,Luxury home", told.get(2));
        // Confirming also dismisses the multi selection dialog.
        assertFalse(multi.isShowing());
    }

}
