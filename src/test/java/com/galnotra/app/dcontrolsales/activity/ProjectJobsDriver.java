package com.galnotra.app.dcontrolsales.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.solrotro.baselibrary.helper.AccountHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Test support for the report, visit and project jobs: asks the stand-in server as the logged-in
 * employee, and works the lists as a user taps them.
 */
final class ProjectJobsDriver {

    private ProjectJobsDriver() {
    }

    /** What the stand-in server answers the logged-in employee for a GET (its data element). */
    static JsonElement get(String pathAndQuery) {
        Request request = new Request.Builder().url(System.getProperty("sales.baseUrl") + "/" + pathAndQuery)
                .header("Authorization", AccountHelper.getAuthorization()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return body.get("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Posts that JSON body as the logged-in employee; returns the server's answer (the envelope). */
    static JsonObject post(String path, String json) {
        Request request = new Request.Builder().url(System.getProperty("sales.baseUrl") + "/" + path)
                .header("Authorization", AccountHelper.getAuthorization())
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(body.toString(), 200, body.get("code").getAsInt());
            return body;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Lays the list out so that its rows exist, as a screen on a device would. */
    static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    /** Taps the view, after the taps before it have settled (ButterKnife drops quick repeats). */
    static void click(View view) {
        AppDriver.advance(0);
        view.performClick();
        AppDriver.advance(0);
    }

    /** Taps the row at that position of the list. */
    static void clickRow(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        click(holder.itemView);
    }

    /** The view with that id of the screen. */
    static <T extends View> T view(Activity activity, int id) {
        T view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        return view;
    }
}
