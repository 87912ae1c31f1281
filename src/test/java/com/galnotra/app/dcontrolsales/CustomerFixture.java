package com.galnotra.app.dcontrolsales;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import com.galnotra.app.dcontrolsales.activity.LoginActivity;
import com.galnotra.app.dcontrolsales.activity.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrotro.baselibrary.helper.AccountHelper;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Test support for the customer-group jobs: logs the seeded manager in through the login screen,
 * makes customers of their own on the stand-in server, reads what the server stored, and taps
 * list rows and confirm dialogs as a user would.
 */
public final class CustomerFixture {

    private static final AtomicInteger sCounter = new AtomicInteger((int) (System.nanoTime() % 100000));
    private static final OkHttpClient sClient = new OkHttpClient();

    private CustomerFixture() {
    }

    /** Logs the seeded manager (13800000000 / 123456) in through the login screen. */
    public static void loginManager() {
        AppDriver.reset();
        // ButterKnife ignores clicks until a runnable it posts has run; a test that ended right
        // after a click leaves that runnable unrun, so clicks are let through again here.
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_cellphone_number)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        try {
            AppDriver.await("the main screen", () -> {
                Intent next = app.peekNextStartedActivity();
                return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; toast: " + ShadowToast.getTextOfLatestToast()
                    + ", started: " + app.peekNextStartedActivity(), e);
        }
        while (app.getNextStartedActivity() != null) {
            // drops the screens started so far
        }
    }

    /** An 11-digit phone number no other test uses. */
    public static String uniquePhone() {
        return String.format("135%08d", sCounter.incrementAndGet() % 100000000);
    }

    /** Adds one customer as a new group of the employee (null: the logged-in one); returns the group. */
    public static JsonObject addGroup(String employeeId, String name, String phone) {
        JsonObject custom = new JsonObject();
        custom.addProperty("customerName", name);
        custom.addProperty("customerMobile1", phone);
        JsonArray infos = new JsonArray();
        infos.add(custom);
        JsonObject body = new JsonObject();
        body.addProperty("employeeId", employeeId);
        body.add("distributorCustomerInfo", infos);
        call("POST", "distributor-customer/distributor-customer", body);
        JsonArray groups = groups(employeeId, phone);
        assertEquals(1, groups.size());
        return groups.get(0).getAsJsonObject();
    }

    /** The employee's customer groups whose name or phone holds the search text. */
    public static JsonArray groups(String employeeId, String search) {
        JsonObject body = new JsonObject();
        body.addProperty("employeeId", employeeId);
        body.addProperty("searchStr", search);
        body.addProperty("pageNum", 1);
        body.addProperty("pageSize", 100);
        JsonElement page = call("POST", "distributor-customer/customer/list", body);
        return page == null ? new JsonArray() : page.getAsJsonObject().getAsJsonArray("objects");
    }

    /** The customers of one group, as the server lists them. */
    public static JsonArray groupCustomers(String groupId) {
        JsonElement data = call("GET", "distributor-customer/distributor-customer/info?distributorCustomerGroupId=" + groupId, null);
        return data == null ? new JsonArray() : data.getAsJsonArray();
    }

    /** Calls the stand-in server as the logged-in employee; returns the envelope's data (null: no data). */
    public static JsonElement call(String method, String path, JsonObject body) {
        Request.Builder request = new Request.Builder()
                .url("http://127.0.0.1:" + AppDriver.server().getPort() + "/" + path)
                .header("Authorization", AccountHelper.getAuthorization());
        if (body != null) {
            request.method(method, RequestBody.create(MediaType.get("application/json"), body.toString()));
        }
        try (Response response = sClient.newCall(request.build()).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            int code = envelope.get("code").getAsInt();
            if (code == 201) {
                return null;
            }
            assertEquals(envelope.toString(), 200, code);
            return envelope.get("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a view and lets the main looper run what the tap posted (ButterKnife re-enables clicks so). */
    public static void click(View view) {
        view.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The item view of a row of the screen's list (rv_list), laid out as on screen. */
    public static View row(Activity activity, int position) {
        return row((RecyclerView) activity.findViewById(R.id.rv_list), position);
    }

    /** The item view of a row of a list, laid out as on screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The first row of the list (laid out as on screen) that shows the text somewhere; null if none. */
    public static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (showsText(row, text)) {
                return row;
            }
        }
        return null;
    }

    /** Whether the view or one of its descendants is a TextView showing the text. */
    public static boolean showsText(View view, String text) {
        if (view instanceof TextView) {
            return String.valueOf(((TextView) view).getText()).contains(text);
        }
        if (view instanceof RecyclerView) {
            return rowWithText((RecyclerView) view, text) != null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row of an employee in a chooser screen, after opening the employee's team. */
    public static View employeeRow(Activity chooser, String team, String employee) {
        RecyclerView teams = chooser.findViewById(R.id.rv_list);
        AppDriver.await("the teams", () -> rowWithText(teams, team) != null);
        rowWithText(teams, team).findViewById(R.id.bd_tv_title).performClick();
        View row = rowWithText((RecyclerView) rowWithText(teams, team).findViewById(R.id.bd_rv_content), employee);
        assertNotNull(employee + " in " + team, row);
        return row;
    }

    /** The id of the open to-visit message (type 30) of the logged-in employee about the customer; null if none. */
    public static String visitMessage(String customId) {
        JsonElement page = call("GET", "message/list?messageType=30&pageNum=1&pageSize=100", null);
        for (JsonElement element : page == null ? new JsonArray() : page.getAsJsonObject().getAsJsonArray("objects")) {
            JsonObject message = element.getAsJsonObject();
            if (message.toString().contains(customId) && message.get("visitFlag").getAsInt() == 1) {
                return message.get("id").getAsString();
            }
        }
        return null;
    }

    /** The message of the dialog on screen, after which its confirm button is tapped. */
    public static CharSequence confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        CharSequence message = ((TextView) dialog.findViewById(android.R.id.message)).getText();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return message;
    }
}
