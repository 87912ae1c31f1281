/*
 * Adds a customer through the Work menu and checks the editor's prompts. It then finds the new
 * customer by phone, renames it from its detail screen, and finds the new name by the other phone.
 * Both phones come from the clock, so each run adds a customer no earlier run has used.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.Employee;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J11: add a customer from Work, then edit it from its detail. */
@RunWith(RobolectricTestRunner.class)
public class EditCustomDataActivityTest {

    @Test
    public void addFromWorkThenEditFromDetail() {
        // The number is "135" plus the last eight digits of nanoTime, zero-padded. For example, a
        // remainder of 4321 gives "13500004321".
        String phone1 = "135" + String.format("%08d", System.nanoTime() % 100000000L);
        // phone2 keeps the same eight digits under "136", so the two numbers differ but can be
        // traced to each other.
        String phone2 = "136" + phone1.substring(3);
        MainActivity main = CustomerJobs.login();
        RecyclerView work = main.findViewById(R.id.rv_content);
        AppDriver.await("work menus", () -> CustomerJobs.rows(work) > 0);
        // Scrolls to the last menu so that "Add a customer" is laid out, since CustomerJobs.find
        // skips views that are not shown.
        work.scrollToPosition(CustomerJobs.rows(work) - 1);
        AppDriver.advance(100);
        CustomerJobs.click(work, "Add a customer");
        AppDriver.await("editor", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        EditCustomDataActivity add = AppDriver.follow(EditCustomDataActivity.class);
        assertEquals("Add customer", add.getTitle().toString());
        RecyclerView rows = add.findViewById(R.id.rv_custom);
        // The first row holds the phone block. Tapping its plus adds a second phone row at index
        // 1.
        ViewGroup phones = rows.getChildAt(0).findViewById(R.id.layout_custom_phone);
        ((EditText) phones.getChildAt(0).findViewById(R.id.et_phone)).setText(phone1);
        phones.getChildAt(0).findViewById(R.id.ib_plus).performClick();
        ((EditText) phones.getChildAt(1).findViewById(R.id.et_phone)).setText(phone2);
        CustomerJobs.click(rows, "B some intent");

        CustomerJobs.tap(add.findViewById(R.id.btn_confirm));
        // Saving with no name is refused first. The employee check comes only after the name is
        // set.
        assertEquals("Please enter the customer name", ShadowToast.getTextOfLatestToast());
        ((ItemButton) rows.getChildAt(0).findViewById(R.id.ib_custom_name)).setValueText("Ma Chao");
        CustomerJobs.tap(add.findViewById(R.id.btn_confirm));
        assertEquals("Please choose an employee", ShadowToast.getTextOfLatestToast());

        CustomerJobs.tap(add.findViewById(R.id.ib_distribution_employee));
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChooseDistributionEmployeeActivity.class.getName(), chooser.getComponent().getClassName());
        Employee manager = new Employee();
        manager.setEmployeeId("E1");
        manager.setEmployeeName("Wang Lei");
        // The chooser screen is never run. Its result is fed straight back to the editor, as if
        // employee E1 had been picked.
        Shadows.shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("employee", manager));
        CustomerJobs.tap(add.findViewById(R.id.btn_confirm));
        // A successful save finishes the editor.
        AppDriver.await("saved", add::isFinishing);


        CustomListActivity list = CustomerJobs.customers(main);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // Searching by the second phone finds the customer, which shows that both phones were
        // saved.
        CustomerJobs.search(list, phone2);
        assertEquals(1, CustomerJobs.rows(rv));
        assertTrue(CustomerJobs.texts(rv).contains("Ma Chao"));

        CustomerJobs.click(rv, "Ma Chao");
        CustomDetailActivity detail = AppDriver.follow(CustomDetailActivity.class);
        AppDriver.await("detail", () -> CustomerJobs.find(detail.getWindow().getDecorView(), phone2) != null);
        Shadows.shadowOf(detail).clickMenuItem(R.id.menu_more);
        // The More menu opens a dialog, and its "Edit customer" row opens the editor on this
        // customer.
        CustomerJobs.clickDialog("Edit customer");
        AppDriver.await("editor", () -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        EditCustomDataActivity edit = AppDriver.follow(EditCustomDataActivity.class);
        RecyclerView editRows = edit.findViewById(R.id.rv_custom);
        // The editor loads the saved data before the name can be changed.
        AppDriver.await("custom data", () -> CustomerJobs.find(editRows, "Ma Chao") != null);
        ((ItemButton) editRows.getChildAt(0).findViewById(R.id.ib_custom_name)).setValueText("Ma Chaoyang");
        CustomerJobs.tap(edit.findViewById(R.id.btn_confirm));
        AppDriver.await("saved", edit::isFinishing);

        // The list opened earlier is searched again, now by the first phone, to see the new name.
        CustomerJobs.search(list, phone1);
        assertTrue(CustomerJobs.texts(rv).contains("Ma Chaoyang"));
    }
}
