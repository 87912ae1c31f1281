/*
 * Tests a customer's detail screen: a refused call permission, the QR code export, and a permitted
 * call whose end becomes a track record that still shows after the activity is recreated. The call
 * is reported by hand: an outgoing-call broadcast, telephony states going off hook and then idle,
 * and CallLogRows registered as the call-log provider so that the app reads a 42-second call. The
 * helpers open, openController and tracks have package access, so they can serve other tests.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.support.design.widget.TabLayout;
import android.telephony.TelephonyManager;
import android.view.View;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.CustomerFixture;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.callphone.GetLeastRecordEvent;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J12: a customer's detail: data with the QR code, a call refused or made, that becomes a track record. */
@RunWith(RobolectricTestRunner.class)
public class CustomDetailActivityTest {

    @Test
    public void showsDataQrCodeAndLogsACall() {
        MainActivity main = CustomerJobs.login();
        String phone = CustomerFixture.uniquePhone();
        String groupId = CustomerFixture.addGroup(null, "Qin Feng", phone).get("customGroupId").getAsString();
        String customId = CustomerFixture.groupCustomers(groupId).get(0).getAsJsonObject().get("id").getAsString();
        ActivityController<CustomDetailActivity> opened = openController(main, phone, "Qin Feng");
        CustomDetailActivity detail = opened.get();
        View root = detail.getWindow().getDecorView();

        // A call that the user does not permit is not made, and nothing waits for its end.
        CustomerJobs.tap(root.findViewById(R.id.ib_call_phone));
        // Robolectric shows no permission prompt, so the last request is read and answered with
        // every permission denied through onRequestPermissionsResult.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(detail).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals(detail.getString(R.string.prompt_no_operation_permissions), ShadowToast.getTextOfLatestToast());
        // No EventBus subscriber for GetLeastRecordEvent is left, so nothing listens for the end
        // of a call that was never made.
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(GetLeastRecordEvent.class));

        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = Shadows.shadowOf(app);
        // Granted after the denial, so the second tap on the call button goes ahead.
        shadowApp.grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_PHONE_STATE);

        // The QR code is drawn once into a file named after the customer and opened for viewing.
        CustomerJobs.tap(root.findViewById(R.id.ib_qrcode));
        // getNextStartedActivity removes the intent it returns, so the later read gets the dial
        // intent, not this one.
        Intent viewer = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        File qrcode = new File(viewer.getData().getPath());
        // The file is named after the customer's id from the server, not after the name or the
        // phone.
        assertEquals(customId + ".jpg", qrcode.getName());
        assertTrue(qrcode.length() > 0);

        // Calling dials the number; the device then reports the call going out, off hook and
        // idle, and its call log holds the 42-second call.
        CustomerJobs.tap(root.findViewById(R.id.ib_call_phone));
        Intent dial = shadowApp.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
        // The static number is set before the provider is registered, and query reads it each time
        // it runs.
        CallLogRows.sNumber = phone;
        // Registered under the call-log authority, so the app's call-log queries reach
        // CallLogRows.
        Robolectric.setupContentProvider(CallLogRows.class, CallLog.AUTHORITY);
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, phone));
        // An always-true condition, used only for the pass through AppDriver.await after the
        // broadcast is sent.
        AppDriver.await("broadcast", () -> true);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        // Off hook and then idle, in that order, is the end of the call that leads to the track
        // record.
        Shadows.shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        Shadows.shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        AppDriver.await("the call's track record", () -> tracks(customId).size() == 1);
        // Matched against the JSON text of the records, where a newline appears escaped; hence the
        // backslash-n in the expected text.
        assertTrue(tracks(customId).toString(), tracks(customId).toString().contains("Wang Lei 呼叫 Qin Feng " + phone + "\\n通话时长 42s"));

        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(2).select();
        AppDriver.await("track records", () -> CustomerJobs.texts(root).toString().contains("通话时长 42s"));

        // Recreated from its saved state (a rotation, say), the records shown are still the
        // customer's.
        View recreated = opened.recreate().get().getWindow().getDecorView();
        AppDriver.await("the track records again", () -> CustomerJobs.texts(recreated).toString().contains("通话时长 42s"));
        AppDriver.settle();
        // After everything has settled, no error text from loading the records may show on the
        // recreated screen.
        assertFalse(CustomerJobs.texts(recreated).toString(), CustomerJobs.texts(recreated).toString().contains("Missing field"));
    }

    /** Searches the customer list for the phone and taps the customer's row. */
    static CustomDetailActivity open(MainActivity main, String phone, String name) {
        // Returns only the activity, for callers that never need to recreate it.
        return openController(main, phone, name).get();
    }

    private static ActivityController<CustomDetailActivity> openController(MainActivity main, String phone, String name) {
        CustomListActivity list = CustomerJobs.customers(main);
        // The search is by the unique phone, and the row is then clicked by the name's text.
        CustomerJobs.search(list, phone);
        CustomerJobs.click(list.findViewById(R.id.rv_list), name);
        ActivityController<CustomDetailActivity> detail = AppDriver.followController(CustomDetailActivity.class);
        // Waits until the phone shows in the detail, so the caller gets a screen with its data
        // loaded.
        AppDriver.await("detail", () -> CustomerJobs.find(detail.get().getWindow().getDecorView(), phone) != null);
        return detail;
    }

    /** The track records the server keeps for the customer. */
    static JsonArray tracks(String customId) {
        // type=3 selects the track records; a null reply becomes an empty array, so size checks
        // read 0 instead of failing.
        JsonElement data = CustomerFixture.call("GET", "distributor-customer/customer-record?customerId=" + customId + "&type=3", null);
        return data == null ? new JsonArray() : data.getAsJsonArray();
    }

    /** The device's call log: one outgoing 42-second call to the number, just now. */
    public static class CallLogRows extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself, so the test has no instance to
         * set it on.
         */
        static String sNumber;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns follow the caller's projection, and exactly one row is returned whatever
            // the uri or selection.
            MatrixCursor cursor = new MatrixCursor(projection);
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : projection) {
                switch (column) {
                    case CallLog.Calls.NUMBER: row.add(sNumber); break;
                    case CallLog.Calls.TYPE: row.add(CallLog.Calls.OUTGOING_TYPE); break;
                    // The date is now, so the call reads as one just made.
                    case CallLog.Calls.DATE: row.add(System.currentTimeMillis()); break;
                    // The duration in seconds, 42, which is the figure the track record shows.
                    case CallLog.Calls.DURATION: row.add(42L); break;
                    // Any other column the app asks for is null.
                    default: row.add(null); break;
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
