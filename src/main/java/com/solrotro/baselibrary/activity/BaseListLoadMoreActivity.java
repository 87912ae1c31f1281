/*
 * Base for a paged list that hands refreshing and paging to a ListLoadMoreHelper, built from the
 * layout's list, swipe refresh and prompt views with this activity as its callback. Subclasses
 * supply what ListLoadMoreImpl needs and call setAdapter. Both onRefresh methods only forward to
 * the helper.
 */
package com.solrotro.baselibrary.activity;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.impl.OnItemClickListener;
import com.baidaojuhe.library.baidaolibrary.impl.OnItemLongClickListener;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.widget.LoadPromptView;
import com.baidaojuhe.library.baidaolibrary.widget.SwipeRecyclerView;
import com.solrotro.baselibrary.R;
import com.solrotro.baselibrary.helper.ListLoadMoreHelper;
import com.solrotro.baselibrary.util.ActionBarLayout;

import net.tellarel.app.library.adapter.IArrayAdapter;

public abstract class BaseListLoadMoreActivity<T> extends BaseActivity
        implements OnItemClickListener, OnItemLongClickListener, ListLoadMoreHelper.ListLoadMoreImpl<T> {
    /**
     * Null until onContentChanged, so onRefresh and setAdapter must not be called before content
     * is set.
     */
    private ListLoadMoreHelper<T> mListLoadMoreHelper;

    @CallSuper
    @Override
    public void onContentChanged() {
        SwipeRecyclerView rvList = findViewById(R.id.rv_list);
        SwipeRefreshLayout refresh = findViewById(R.id.refresh);
        LoadPromptView bdLoadPromptView = findViewById(R.id.bd_load_prompt_view);
        // The helper is built before super.onContentChanged runs, so it already exists during that
        // call.
        mListLoadMoreHelper = new ListLoadMoreHelper<>(this, rvList,
                refresh, bdLoadPromptView, this);
        super.onContentChanged();
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
        // This layout's list is a SwipeRecyclerView, which the helper needs, unlike the plain list
        // layout.
        return ActionBarLayout.create(R.layout.activity_list_load_more);
    }

    public void onRefresh() {
        mListLoadMoreHelper.onRefresh();
    }

    public void onRefresh(@Nullable IContext context, int page) {
        // Both context and page are handed to the helper unchanged.
        mListLoadMoreHelper.onRefresh(context, page);
    }

    @CallSuper
    public void setAdapter(@Nullable ArrayAdapter<T, ?> arrayAdapter) {
        // The helper gets the adapter even when it is null; item listeners are set only on a
        // non-null one.
        mListLoadMoreHelper.setAdapter(arrayAdapter);
        if (null != arrayAdapter) {
            arrayAdapter.setOnItemClickListener(this);
            arrayAdapter.setOnItemLongClickListener(this);
        }
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View v, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(IArrayAdapter<?, ?> adapter, View v, int position, long id) {
        return false;
    }
}
