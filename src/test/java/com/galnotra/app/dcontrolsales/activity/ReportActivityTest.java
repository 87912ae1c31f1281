/*
 * Tests the report screen, whose customer fields are rebuilt from each project's rule. open builds
 * the screen. chooseProject taps the project item, waits for the estate sheet, taps a row, and
 * waits until the rule's fields have been replaced. The tests then fill in the customer, submit,
 * wait for the screen to finish, and read the stored report back through ProjectJobsDriver.get.
 * Views that depend on the rule must be looked up again after each chooseProject, because each
 * choice swaps the phone and ID card fields for new views.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.LoggedInManager;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.dialog.EstateDialog;
import com.galnotra.app.dcontrolsales.widget.HideNumberEditText;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.galnotra.app.dcontrolsales.activity.ProjectJobsDriver.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J21: reporting a customer to a project under the project's cooperative rule. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Before
    public void setUp() {
        // Reports are sent with the logged-in employee's authorization, and the stored reports are
        // read back with it.
        LoggedInManager.login();
    }

    /** Opens the report screen as Work → Report does. */
    static ReportActivity open() {
        // setup runs create, start and resume, so the views exist when the activity is returned.
        return Robolectric.buildActivity(ReportActivity.class, new Intent()).setup().get();
    }

    /** Taps the project row and chooses the project at that position of the sheet. */
    static void chooseProject(ReportActivity report, int position, String name) {
        // Clearing earlier dialogs lets getLatestDialog below find only the sheet this tap opens,
        // not one left from a previous choice.
        ShadowDialog.reset();
        ProjectJobsDriver.click(view(report, R.id.ib_report_project));
        // The latest dialog must be an EstateDialog and must be showing before its rows are
        // tapped.
        AppDriver.await("the project sheet", () -> ShadowDialog.getLatestDialog() instanceof EstateDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The current phone field is kept so that the wait can tell a freshly built field from the
        // old one.
        View before = report.findViewById(R.id.et_contact_phone);
        // clickRow lays out the sheet's list before tapping the row at that adapter position.
        ProjectJobsDriver.clickRow(sheet.findViewById(R.id.rv_content), position);
        // The rule's answer replaces the customer fields, so a new phone field shows it has come.
        AppDriver.await("the rule of " + name, () -> name.contentEquals(((ItemButton) view(report, R.id.ib_report_project)).getValue())
                && report.findViewById(R.id.et_contact_phone) != null && report.findViewById(R.id.et_contact_phone) != before);
    }

    @Test
    public void reportsAChosenCustomerWithTheMaskedPhoneOfTheRule() {
        ReportActivity report = open();
        // Nothing chosen: the project is asked for first.
        ProjectJobsDriver.click(view(report, R.id.btn_submit_report));
        // Submitting with no project stops at the first check, the project prompt.
        assertEquals("Please choose a report project", ShadowToast.getTextOfLatestToast());

        // Lakeside Towers (B2) takes phones masked as the first three and last four digits.
        chooseProject(report, 1, "Lakeside Towers");
        // Province, city and district are joined with no separator, giving
        // "GuangdongShenzhenFutian".
        assertEquals("Guangdong" + "Shenzhen" + "Futian", String.valueOf(((ItemButton) view(report, R.id.ib_project_address)).getValue()));
        // Report time and validity both show the rule's 60.0 minutes.
        assertEquals("60.0 minutes", String.valueOf(((ItemButton) view(report, R.id.ib_report_time)).getValue()));
        assertEquals("60.0 minutes", String.valueOf(((ItemButton) view(report, R.id.ib_report_validity_period)).getValue()));

        // No customer yet: the customer's name is asked for.
        ProjectJobsDriver.click(view(report, R.id.btn_submit_report));
        // With a project chosen but no customer, the name check fails next.
        assertEquals("Please enter the customer name", ShadowToast.getTextOfLatestToast());

        // Choose Zhou Qiang (C3) on the customer list.
        ItemButton name = view(report, R.id.ib_custom_name);
        // The drawable on the name item opens the customer chooser for a result.
        name.findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_iv_item_value_drawable).performClick();
        // get takes the started intent off the queue; it is reused below both to build the chooser
        // and to return its result.
        Intent choose = Shadows.shadowOf(report).getNextStartedActivityForResult().intent;
        assertEquals(ChooseCustomActivity.class.getName(), choose.getComponent().getClassName());
        // The chooser is built from that same intent, so it receives the extras the report screen
        // gave it.
        ChooseCustomActivity chooser = Robolectric.buildActivity(ChooseCustomActivity.class, choose).setup().get();
        ((SearchView) view(chooser, R.id.bd_searchview)).setQuery("Zhou Qiang", false);
        RecyclerView groups = view(chooser, R.id.rv_list);
        // The search narrows the list to one group, and waiting for a single item avoids tapping
        // before the results load.
        AppDriver.await("Zhou Qiang's group", () -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 1);
        ProjectJobsDriver.layout(groups);
        // Each group row holds its own list of customers, so the outer list is laid out to create
        // row 0 before the inner list is tapped.
        RecyclerView customers = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_custom);
        ProjectJobsDriver.clickRow(customers, 0);
        assertTrue(chooser.isFinishing());
        // Robolectric does not deliver results between activities, so the chooser's result code
        // and data are handed back by hand.
        Shadows.shadowOf(report).receiveResult(choose, Shadows.shadowOf(chooser).getResultCode(), Shadows.shadowOf(chooser).getResultIntent());

        assertEquals("Zhou Qiang", String.valueOf(name.getValue()));
        HideNumberEditText phone = view(report, R.id.et_contact_phone);
        // The chosen customer's phone fills the field already in masked form.
        assertEquals("139****0003", phone.getText().toString());
        // The plain number input is hidden while the masked layout is in use.
        assertEquals(View.GONE, phone.findViewById(R.id.et_number).getVisibility());
        // This rule has no ID card field at all, so the view is absent rather than hidden.
        assertNull(report.findViewById(R.id.et_id_card_number));
        ((EditText) view(report, R.id.et_remarks)).setText("Wants a lake view");

        ProjectJobsDriver.click(view(report, R.id.btn_submit_report));
        // The screen finishing shows the submit succeeded, and only then is the server read.
        AppDriver.await("the report", report::isFinishing);

        JsonObject stored = null;
        // Zhou Qiang may have reports to several projects, so the loop keeps the one for Lakeside
        // Towers; if several match, the last one wins.
        for (JsonElement element : (JsonArray) ProjectJobsDriver.get("distributor-customer/customerName/list?customerName=Zhou%20Qiang")) {
            if ("Lakeside Towers".equals(element.getAsJsonObject().get("buildingName").getAsString())) {
                stored = element.getAsJsonObject();
            }
        }
        assertNotNull("no report of Zhou Qiang to Lakeside Towers", stored);
        assertEquals("139****0003", stored.get("customerMobile").getAsString());
        assertEquals("Wants a lake view", stored.get("remark").getAsString());
        // The card may be absent or JSON null, and either passes; only a stored value fails.
        assertFalse(stored.has("customerCard") && !stored.get("customerCard").isJsonNull());
    }

    /** The rule decides the fields: full phone (B1), masked phone (B2), phone and masked ID card (B3). */
    @Test
    public void ruleDecidesTheFieldsAndHowNumbersAreMasked() {
        ReportActivity report = open();
        // Riverside Garden shows the plain number input and hides the masked layout.
        chooseProject(report, 0, "Riverside Garden");
        HideNumberEditText phone = view(report, R.id.et_contact_phone);
        assertEquals(View.VISIBLE, phone.findViewById(R.id.et_number).getVisibility());
        assertEquals(View.GONE, phone.findViewById(R.id.layout_hide_number).getVisibility());
        assertNull(report.findViewById(R.id.et_id_card_number));
        // Its validity period is "That day" rather than a length of time.
        assertEquals("That day", String.valueOf(((ItemButton) view(report, R.id.ib_report_validity_period)).getValue()));

        chooseProject(report, 1, "Lakeside Towers");
        phone = view(report, R.id.et_contact_phone);
        assertEquals(View.VISIBLE, phone.findViewById(R.id.layout_hide_number).getVisibility());
        // Four mask characters sit between the kept parts.
        assertEquals("****", ((TextView) phone.findViewById(R.id.tv_hide_char)).getText().toString());
        ((EditText) phone.findViewById(R.id.et_start_number)).setText("13612");
        ((EditText) phone.findViewById(R.id.et_end_number)).setText("987654");
        // Three and four digits are kept around the mask.
        assertEquals("136****9876", phone.getText().toString());

        // Hillview Court shows a full phone field plus an ID card field masked with eight
        // characters.
        chooseProject(report, 2, "Hillview Court");
        phone = view(report, R.id.et_contact_phone);
        HideNumberEditText card = view(report, R.id.et_id_card_number);
        assertEquals(View.VISIBLE, phone.findViewById(R.id.et_number).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.layout_hide_number).getVisibility());
        assertEquals("********", ((TextView) card.findViewById(R.id.tv_hide_char)).getText().toString());

        // nanoTime modulo 10^8, zero-padded to eight digits, gives an 11-digit number starting 135
        // (for example 42 becomes 13500000042), and the lookup below finds this run's report by
        // it.
        String mobile = "135" + String.format("%08d", System.nanoTime() % 100000000L);
        ((ItemButton) view(report, R.id.ib_custom_name)).setValueText("Gao Lin");
        ((EditText) phone.findViewById(R.id.et_number)).setText(mobile);
        ((EditText) card.findViewById(R.id.et_start_number)).setText("440106");
        // Only the card's start is filled, so the card fails validation.
        ProjectJobsDriver.click(view(report, R.id.btn_submit_report));
        // Six characters and the mask are too short for an ID card number.
        assertEquals("The ID card number is not valid", ShadowToast.getTextOfLatestToast());
        ((EditText) card.findViewById(R.id.et_end_number)).setText("12345");
        // The typed end 12345 shows as 1234 because the end keeps four digits, giving 6 + 8 + 4 =
        // 18 characters.
        assertEquals("440106********1234", card.getText().toString());
        ProjectJobsDriver.click(view(report, R.id.btn_submit_report));
        AppDriver.await("the report", report::isFinishing);

        // Looked up by this run's unique mobile, the report is the first element returned.
        JsonObject stored = ((JsonArray) ProjectJobsDriver.get("distributor-customer/customerName/list?customerMobile1=" + mobile))
                .get(0).getAsJsonObject();
        assertEquals("Hillview Court", stored.get("buildingName").getAsString());
        assertEquals("440106********1234", stored.get("customerCard").getAsString());
        // The stored mode text names the phone-and-ID-card rule.
        assertEquals("Phone and ID card report", stored.get("reportModeDescribe").getAsString());
    }
}
