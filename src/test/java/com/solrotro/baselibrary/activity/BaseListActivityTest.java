/*
 * Drives one ResidentConfirmActivity through a pull, searches and a lost login, and reads each
 * outcome from three views looked up once in setUp: the list's adapter, the load prompt and the
 * refresh layout. Login comes before the activity is built, so its first request already has a
 * session. setUp then waits for the full list of three projects, so each step starts from known
 * rows. search sets the query without submitting it and waits on both the row count and the
 * refresh layout.
 */
package com.solrotro.baselibrary.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.galnotra.app.dcontrolsales.AppDriver;
import com.galnotra.app.dcontrolsales.LoggedInManager;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.activity.LoginActivity;
import com.galnotra.app.dcontrolsales.activity.ResidentConfirmActivity;
import com.galnotra.app.dcontrolsales.entity.Estate;
import com.solrotro.baselibrary.helper.AccountHelper;

import net.tellarel.app.library.adapter.IArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * BaseListActivity's refresh, no-data and error rules, through the resident-confirm screen (its
 * project list, searched by name) as the seeded manager.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseListActivityTest {

    private ResidentConfirmActivity mActivity;
    /**
     * Fetched once, so every later count reads this same adapter instance.
     */
    private RecyclerView.Adapter<?> mAdapter;
    private TextView mPrompt;
    private SwipeRefreshLayout mRefresh;

    @Before
    public void setUp() {
        LoggedInManager.login();
        mActivity = Robolectric.buildActivity(ResidentConfirmActivity.class).setup().get();
        mAdapter = ((RecyclerView) mActivity.findViewById(R.id.rv_list)).getAdapter();
        mPrompt = mActivity.findViewById(R.id.bd_load_prompt_view);
        mRefresh = mActivity.findViewById(R.id.refresh);
        // Three is the full unfiltered list; the empty query later expects this count back.
        AppDriver.await("the projects", () -> mAdapter.getItemCount() == 3);
    }

    private void search(String text, int rows) {
        ((SearchView) mActivity.findViewById(R.id.bd_searchview)).setQuery(text, false);
        // The refresh layout is disabled while a request is out, as the pull step shows. Waiting
        // for it to be enabled again ties the wait to a finished request, not just to a matching
        // row count.
        AppDriver.await(rows + " rows for '" + text + "'", () -> mAdapter.getItemCount() == rows && mRefresh.isEnabled());
    }

    @Test
    public void refreshListsNoDataClearsAndErrorsKeepTheRows() {
        assertEquals(View.GONE, mPrompt.getVisibility());

        // a pull disables the pull until the answer is in, which replaces the rows
        mActivity.onRefresh();
        // onRefresh is called directly, not by a swipe, and the layout is disabled at once, before
        // any answer exists.
        assertFalse(mRefresh.isEnabled());
        // This wait also covers the pull's answer. One row shows the filter matching "lakeside"
        // against "Lakeside Towers".
        search("lakeside", 1);
        assertEquals("Lakeside Towers", ((Estate) ((IArrayAdapter<?, ?>) mAdapter).getItem(0)).getBuildingName());

        // the server's "no data" clears the rows and shows the prompt
        search("no such project", 0);
        assertEquals(View.VISIBLE, mPrompt.getVisibility());
        assertEquals("No data", mPrompt.getText().toString());
        search("", 3);
        assertEquals(View.GONE, mPrompt.getVisibility());

        // any other error keeps the rows and shows its message
        AccountHelper.logoutLocal(RuntimeEnvironment.getApplication(), null);
        ((SearchView) mActivity.findViewById(R.id.bd_searchview)).setQuery("Hill", false);
        // Only the prompt can signal here, because the error leaves the count at 3, the same as
        // before the query.
        AppDriver.await("the error prompt", () -> mPrompt.getVisibility() == View.VISIBLE);
        assertEquals("login timed out", mPrompt.getText().toString());
        assertEquals(3, mAdapter.getItemCount());
        assertTrue(mRefresh.isEnabled());
        // The lost login also starts LoginActivity, read as the application's next started
        // activity.
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
