/*
 * Runs the visit-record flow for a group of two customers. One POST creates both customers in a
 * single group, and the group's detail screen opens the "Add visit record" dialog entry. Both
 * customers are picked on the choose screen. The add screen is then driven field by field, and
 * each required field is checked by trying to confirm while it is still empty. After saving, the
 * test reads the visit records the server stored for each phone and checks the detail screen's
 * visit tab. Pictures come from the path in the BDShadowActivity.PROPERTY_PICTURE system property,
 * which tearDown clears.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.v7.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.baidaojuhe.library.baidaolibrary.activity.BDShadowActivity;
import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.CustomerFixture;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.fragment.ChooseGroupCustomActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J14: a visit record (time, estate, level, remark, picture) for both customers of a group. */
@RunWith(RobolectricTestRunner.class)
public class AddVisitRecordActivityTest {

    @After
    public void tearDown() {
        System.clearProperty(BDShadowActivity.PROPERTY_PICTURE);
    }

    @Test
    public void savesOneVisitForEachChosenCustomer() throws IOException {
        MainActivity main = CustomerJobs.login();
        String phone1 = CustomerFixture.uniquePhone();
        String phone2 = CustomerFixture.uniquePhone();
        JsonArray infos = new JsonArray();
        infos.add(custom("Gao Wen", phone1));
        infos.add(custom("Gao Ying", phone2));
        JsonObject body = new JsonObject();
        body.add("distributorCustomerInfo", infos);
        // Both customer entries go in one request body, so the server puts them in the same group.
        CustomerFixture.call("POST", "distributor-customer/distributor-customer", body);
        CustomDetailActivity detail = CustomDetailActivityTest.open(main, phone1, "Gao Wen");

        // The overflow menu opens a dialog, and the visit entry is picked from it by its text.
        Shadows.shadowOf(detail).clickMenuItem(R.id.menu_more);
        CustomerJobs.clickDialog("Add visit record");
        ChooseGroupCustomActivity choose = AppDriver.follow(ChooseGroupCustomActivity.class);
        RecyclerView customers = choose.findViewById(R.id.rv_list);
        // The choose screen loads its list from the server, so the test waits for both rows before
        // clicking them.
        AppDriver.await("the group's customers", () -> CustomerJobs.rows(customers) == 2);
        CustomerJobs.click(customers, "Gao Wen");
        CustomerJobs.click(customers, "Gao Ying");
        CustomerJobs.tap(choose.findViewById(R.id.btn_next));
        AddVisitRecordActivity add = AppDriver.follow(AddVisitRecordActivity.class);
        // The chosen customers' names are joined with a single space, in the order they were
        // clicked.
        assertEquals("Gao Wen Gao Ying", ((ItemButton) add.findViewById(R.id.ib_custom_name)).getValue().toString());

        // Time and estate are required. The picture of a refused confirm is replaced below.
        takePicture(add, 1);
        // With no visit time set, confirm is refused with the time prompt, and the screen stays
        // open.
        CustomerJobs.tap(add.findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_btn_confirm));
        assertEquals(add.getString(R.string.prompt_please_choose_view_home_time), ShadowToast.getTextOfLatestToast());

        CustomerJobs.tap(add.findViewById(R.id.ib_time));
        AlertDialog time = (AlertDialog) ShadowDialog.getLatestDialog();
        // The date and time pickers share one parent in the dialog: child 0 is the date picker and
        // child 1 the time picker.
        ViewGroup pickers = (ViewGroup) ((DatePicker) find(time, DatePicker.class)).getParent();
        ((DatePicker) pickers.getChildAt(0)).updateDate(2024, 2, 5);
        ((TimePicker) pickers.getChildAt(1)).setCurrentHour(14);
        ((TimePicker) pickers.getChildAt(1)).setCurrentMinute(30);
        CustomerJobs.tap(time.getButton(DialogInterface.BUTTON_POSITIVE));
        // DatePicker months are zero-based, so the shown month is one higher than the number
        // passed. Hour and minute appear as 24-hour "HH:mm" after the date.
        assertEquals("2024-03-05 14:30", ((ItemButton) add.findViewById(R.id.ib_time)).getValue().toString());
        CustomerJobs.tap(add.findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_btn_confirm));
        // With the time set, the next refusal is for the missing estate.
        assertEquals(add.getString(R.string.prompt_please_choose_visit_project), ShadowToast.getTextOfLatestToast());

        CustomerJobs.tap(add.findViewById(R.id.ib_visit_project));
        // The estate list comes from the server, so the wait needs both a showing dialog and the
        // expected estate in it.
        AppDriver.await("the estates", () -> ShadowDialog.getLatestDialog().isShowing()
                && CustomerJobs.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Lakeside Towers") != null);
        CustomerJobs.clickDialog("Lakeside Towers");
        assertEquals("Lakeside Towers", ((ItemButton) add.findViewById(R.id.ib_visit_project)).getValue().toString());
        CustomerJobs.tap(add.findViewById(R.id.tv_a));
        // Tapping the second level after the first leaves the first unchecked, so only one level
        // is kept, and the record text below names level B.
        CustomerJobs.tap(add.findViewById(R.id.tv_b));
        assertFalse(((android.widget.Checkable) add.findViewById(R.id.tv_a)).isChecked());
        ((EditText) add.findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_et_content)).setText("Liked the show flat");
        // The first picture's path is kept so the test can check that a fresh capture replaces it
        // rather than reusing it.
        String refused = add.getImages().get(0);
        // The remove button inside tile 0 drops that picture, so the next capture is again the
        // first image.
        CustomerJobs.tap(pictureTiles(add).getChildAt(0).findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_btn_picture_remove));
        takePicture(add, 1);
        assertFalse(refused.equals(add.getImages().get(0)));

        CustomerJobs.tap(add.findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_btn_confirm));
        AppDriver.await("saved", add::isFinishing);
        // For each customer's phone, the group is found and its visit records are read. There must
        // be two records, one per chosen customer, each carrying the estate, level and remark.
        for (String phone : new String[]{phone1, phone2}) {
            String groupId = CustomerFixture.groups(null, phone).get(0).getAsJsonObject().get("customGroupId").getAsString();
            JsonElement visits = CustomerFixture.call("GET", "distributor-customer/distributor-customer/water_record?distributorCustomerGroupId=" + groupId, null);
            assertEquals(visits.toString(), 2, visits.getAsJsonArray().size());
            assertTrue(visits.toString(), visits.toString().contains("visited Lakeside Towers (level B): Liked the show flat"));
            // Only one picture was added, so it is stored as recordImage1 and recordImage2 stays
            // JSON null.
            assertEquals(add.getImages().get(0), visits.getAsJsonArray().get(0).getAsJsonObject().get("recordImage1").getAsString());
            assertTrue(visits.getAsJsonArray().get(0).getAsJsonObject().get("recordImage2").isJsonNull());
        }

        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View root = detail.getWindow().getDecorView();
        // The test waits for the second customer's line, which shows the list has loaded, and then
        // requires the first customer's line too. The failure message lists every text on screen.
        AppDriver.await("the visit records", () -> CustomerJobs.find(root, "Gao Ying visited Lakeside Towers (level B): Liked the show flat") != null);
        assertTrue(CustomerJobs.texts(root).toString(), CustomerJobs.find(root, "Gao Wen visited Lakeside Towers (level B): Liked the show flat") != null);
    }

    /**
     * Child 1 of the pictures view is the tile row; its last child is the add tile.
     */
    private static ViewGroup pictureTiles(AddVisitRecordActivity add) {
        return (ViewGroup) ((ViewGroup) add.findViewById(com.baidaojuhe.library.baidaolibrary.R.id.bd_pictures_view)).getChildAt(1);
    }

    /** Takes a picture with the add tile, and waits for its upload to be shown as the count-th. */
    private static void takePicture(AddVisitRecordActivity add, int count) throws IOException {
        // The path is set before every capture, because each capture reads it when it runs.
        System.setProperty(BDShadowActivity.PROPERTY_PICTURE, PersonalActivityTest.picture("visit").getPath());
        ViewGroup tiles = pictureTiles(add);
        CustomerJobs.tap(tiles.getChildAt(tiles.getChildCount() - 1));
        CustomerJobs.clickDialog("Take a photo");
        AppDriver.follow(BDShadowActivity.class);
        // The wait lasts until the image list reaches the given size, so count is the expected
        // total after this upload.
        AppDriver.await("the upload", () -> add.getImages().size() == count);
    }

    /**
     * Builds one customer entry with a name and first mobile, for the group request body.
     */
    private static JsonObject custom(String name, String phone) {
        JsonObject custom = new JsonObject();
        custom.addProperty("customerName", name);
        custom.addProperty("customerMobile1", phone);
        return custom;
    }

    private static View find(Dialog dialog, Class<? extends View> type) {
        return find(dialog.getWindow().getDecorView(), type);
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * view of the given type, or null if none matches.
     */
    private static View find(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
