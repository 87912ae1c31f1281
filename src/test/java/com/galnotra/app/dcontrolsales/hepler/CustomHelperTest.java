/*
 * Creates two customers with one POST, finds their group by the first customer's phone, and
 * collects the group's customer ids in the order the server lists them. It then calls
 * CustomHelper's static methods from a host activity and reads the screens they start. Plain
 * starts are read from the ShadowApplication, while the for-result start is read from the host's
 * shadow. The steps depend on their order. logout empties the validity cache, so the first
 * editCustomData must wait for the server, and the second opens at once from the cache filled by
 * the first.
 */
package com.galnotra.app.dcontrolsales.hepler;

import android.content.Intent;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.CustomerFixture;
import com.galnotra.app.dcontrolsales.activity.ChooseTransferEmployeeActivity;
import com.galnotra.app.dcontrolsales.activity.EditCustomDataActivity;
import com.galnotra.app.dcontrolsales.activity.LoginActivity;
import com.galnotra.app.dcontrolsales.activity.RecommendOtherCustomActivity;
import com.galnotra.app.dcontrolsales.activity.TransferCustomActivity;
import com.galnotra.app.dcontrolsales.enums.EditMode;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** CustomHelper's rules for the screens it opens from a customer group. */
@RunWith(RobolectricTestRunner.class)
public class CustomHelperTest {

    @Test
    public void recommendTransferAndEditOpenTheirScreensWithTheRightArguments() {
        CustomerFixture.loginManager();
        // The login screen serves only as a host activity that can start other screens.
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        JsonArray infos = new JsonArray();
        String phone = CustomerFixture.uniquePhone();
        // Only the first customer's phone is kept, because it is the key used to look up the group
        // below; the second customer gets a fresh phone of its own.
        for (String name : new String[]{"Lu Xun", "Lu Yan"}) {
            JsonObject custom = new JsonObject();
            custom.addProperty("customerName", name);
            custom.addProperty("customerMobile1", name.equals("Lu Xun") ? phone : CustomerFixture.uniquePhone());
            infos.add(custom);
        }
        JsonObject body = new JsonObject();
        body.add("distributorCustomerInfo", infos);
        // Both customers go in one request; the recommend check below, which expects both ids from
        // this one group, relies on them landing in the same group.
        CustomerFixture.call("POST", "distributor-customer/distributor-customer", body);
        String groupId = CustomerFixture.groups(null, phone).get(0).getAsJsonObject().get("customGroupId").getAsString();
        List<String> ids = new ArrayList<>();
        // The ids keep the server's order, because the recommend intent must carry exactly this
        // list in this order.
        for (JsonElement custom : CustomerFixture.groupCustomers(groupId)) {
            ids.add(custom.getAsJsonObject().get("id").getAsString());
        }

        // Recommend: every customer of the group, names joined by commas in the same order.
        CustomHelper.recommondCustom(host, groupId, "E1");
        // Recommending fetches the group's customers before starting anything, so the start is
        // awaited.
        AppDriver.await("recommend", () -> app.peekNextStartedActivity() != null);
        Intent recommend = app.getNextStartedActivity();
        assertEquals(RecommendOtherCustomActivity.class.getName(), recommend.getComponent().getClassName());
        assertEquals(ids, recommend.getStringArrayListExtra("customIds"));
        assertEquals("Lu Xun,Lu Yan", recommend.getStringExtra("customNames"));
        assertTrue(recommend.getBooleanExtra("isAll", false));

        // Transfer: without a group the employee's list opens to check groups; with one the
        // employee chooser opens at once for that group (request 5, which closes the detail).
        CustomHelper.transferCustom(host, null, "E1");
        // With no group, the employee's transfer list starts without any wait and carries only the
        // employee id.
        Intent list = app.getNextStartedActivity();
        assertEquals(TransferCustomActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("E1", list.getStringExtra("employeeId"));
        CustomHelper.transferCustom(host, groupId, "E1");
        // A start for result is recorded on the host's shadow, so the chooser intent and its
        // request code are read there.
        ShadowActivity.IntentForResult chooser = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ChooseTransferEmployeeActivity.class.getName(), chooser.intent.getComponent().getClassName());
        assertEquals(5, chooser.requestCode);
        assertEquals(Collections.singletonList(groupId), chooser.intent.getStringArrayListExtra("customGroupIds"));
        // This call also leaves the chooser start in the application's queue; taking it off keeps
        // the null check after the next edit from seeing it.
        app.getNextStartedActivity();

        // Edit: the first time waits for the validities from the server; once cached the editor
        // opens at once. Logging out drops the cache.
        CustomHelper.logout();
        CustomHelper.editCustomData(host, EditMode.EDIT, groupId, "E1");
        // Nothing has started right after the call because the cache was emptied and the
        // validities are still being fetched.
        assertNull(app.peekNextStartedActivity());
        AppDriver.await("editor", () -> app.peekNextStartedActivity() != null);
        Intent edit = app.getNextStartedActivity();
        assertEquals(EditCustomDataActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(EditMode.EDIT, edit.getSerializableExtra("editMode"));
        assertEquals(groupId, edit.getStringExtra("customGroupId"));
        // The add overload takes no group id and opens without an await, because the validities
        // cached by the previous call are reused.
        CustomHelper.editCustomData(host, EditMode.ADD, "E1");
        edit = app.getNextStartedActivity();
        assertEquals(EditMode.ADD, edit.getSerializableExtra("editMode"));
        assertNull(edit.getStringExtra("customGroupId"));
        CustomHelper.logout();
        // Logging out drops the cached validities, so the getter gives null.
        assertNull(CustomHelper.getCacheCustomEffectivenesses());
    }
}
