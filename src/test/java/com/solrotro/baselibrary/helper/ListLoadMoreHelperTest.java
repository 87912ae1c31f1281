package com.solrotro.baselibrary.helper;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.baidaojuhe.library.baidaolibrary.widget.LoadPromptView;
import com.baidaojuhe.library.baidaolibrary.widget.SwipeRecyclerView;
import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.activity.LoginActivity;
import com.galnotra.app.dcontrolsales.adapter.CooperativeRuleChangeAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.solrotro.baselibrary.entity.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import me.box.retrofit.entity.PageResponse;
import me.box.retrofit.exception.HttpException;

import rx.observers.Subscribers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * ListLoadMoreHelper's paging, driven directly: the helper asks its source for pages as the list
 * is pulled or reaches its end, and the test answers each request as the server would.
 */
@RunWith(RobolectricTestRunner.class)
public class ListLoadMoreHelperTest {

    private final List<Integer> mRequested = new ArrayList<>();

    /** A page of the server's paging payload with the given number of messages. */
    private static PageResponse<Message> page(int pageNum, int size) {
        JsonArray objects = new JsonArray();
        for (int i = 0; i < size; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("id", "M" + pageNum + "-" + i);
            message.addProperty("content", "Message " + i);
            message.addProperty("customData", "{\"buildingId\":\"B2\",\"buildingName\":\"Lakeside Towers\"}");
            objects.add(message);
        }
        JsonObject page = new JsonObject();
        page.add("objects", objects);
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", 20);
        page.addProperty("size", size);
        page.addProperty("total", 99);
        return new Gson().fromJson(page, new TypeToken<PageResponse<Message>>() { }.getType());
    }

    private static void scrollToEnd(SwipeRecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.advance(100);
    }

    /** Rx ends each answer with onCompleted. */
    private static void answer(ListLoadMoreHelper<Message> helper, PageResponse<Message> page) {
        helper.onNext(page);
        helper.onCompleted();
    }

    private int lastRequested() {
        return mRequested.get(mRequested.size() - 1);
    }

    @Test
    public void firstPageSetsLaterPagesAddEmptyPagePromptsNoDataClearsTheFirstPage() {
        AppDriver.reset();
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SwipeRecyclerView list = new SwipeRecyclerView(host);
        SwipeRefreshLayout refresh = new SwipeRefreshLayout(host);
        LoadPromptView prompt = new LoadPromptView(host);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(list);
        ListLoadMoreHelper<Message> helper = new ListLoadMoreHelper<>(host, list, refresh, prompt,
                (context, page, observer) -> {
                    mRequested.add(page);
                    return Subscribers.empty();
                });
        CooperativeRuleChangeAdapter adapter = new CooperativeRuleChangeAdapter();
        helper.setAdapter(adapter);

        // a pull asks for the first page and is blocked until it is in; the first page sets
        helper.onRefresh();
        assertEquals(0, lastRequested());
        assertFalse(refresh.isEnabled());
        helper.onNext(page(1, 20));
        helper.onCompleted();
        assertEquals(20, adapter.getItemCount());
        assertTrue(refresh.isEnabled());
        assertEquals(View.GONE, prompt.getVisibility());

        // the end of the list asks for page 2, which adds; "no data" for page 3 keeps the rows
        scrollToEnd(list);
        assertEquals(2, lastRequested());
        answer(helper, page(2, 5));
        assertEquals(25, adapter.getItemCount());
        assertEquals("M2-0", adapter.getItem(20).getId());
        scrollToEnd(list);
        assertEquals(3, lastRequested());
        helper.onError(HttpException.ERROR_NOT_DATA);
        assertEquals(25, adapter.getItemCount());
        assertEquals(View.GONE, prompt.getVisibility());

        // a refresh's first page replaces the rows
        helper.onRefresh();
        answer(helper, page(1, 3));
        assertEquals(3, adapter.getItemCount());

        // an empty page is an error: on the first page the prompt says so
        helper.onRefresh();
        answer(helper, page(1, 0));
        assertEquals(0, adapter.getItemCount());
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals("No data", prompt.getText().toString());

        // "no data" for the first page clears the rows; another error keeps them
        helper.onRefresh();
        answer(helper, page(1, 3));
        assertEquals(View.GONE, prompt.getVisibility());
        helper.onRefresh();
        helper.onError(new HttpException(400, "Unknown receiver"));
        assertEquals(3, adapter.getItemCount());
        assertEquals("Unknown receiver", prompt.getText().toString());
        helper.onRefresh();
        helper.onError(HttpException.ERROR_NOT_DATA);
        assertEquals(0, adapter.getItemCount());
        assertEquals("No data", prompt.getText().toString());
    }
}
