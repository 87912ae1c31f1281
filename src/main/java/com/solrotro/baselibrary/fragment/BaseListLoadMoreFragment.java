/*
 * List screen base for paged loading that hands the RecyclerView, the refresh layout, the prompt
 * view and the load state to a ListLoadMoreHelper. The fragment passes itself to the helper,
 * including as the ListLoadMoreImpl, so a subclass supplies the page loading. onRefresh and
 * setAdapter only forward to the helper. Item clicks and long clicks come back to this fragment,
 * whose default handlers do nothing.
 */
package com.solrotro.baselibrary.fragment;

import android.os.Bundle;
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
import com.solrotro.baselibrary.util.Layout;

import net.tellarel.app.library.adapter.IArrayAdapter;

public abstract class BaseListLoadMoreFragment<T> extends BaseFragment
        implements
        OnItemClickListener,
        OnItemLongClickListener,
        ListLoadMoreHelper.ListLoadMoreImpl<T> {

    private ListLoadMoreHelper<T> mListLoadMoreHelper;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        SwipeRecyclerView rvList = findViewById(R.id.rv_list);
        SwipeRefreshLayout refresh = findViewById(R.id.refresh);
        LoadPromptView bdLoadPromptView = findViewById(R.id.bd_load_prompt_view);

        // The helper is built before super.onActivityCreated, so onRefresh and setAdapter have a
        // helper to forward to from then on; calling them earlier throws NullPointerException.
        mListLoadMoreHelper = new ListLoadMoreHelper<>(this, rvList, refresh, bdLoadPromptView, this);

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {
        return Layout.create(R.layout.activity_list_load_more);
    }

    /**
     * Forwards to the helper with no arguments; the overload below passes a context and an
     * explicit page number.
     */
    public void onRefresh() {
        mListLoadMoreHelper.onRefresh();
    }

    public void onRefresh(@Nullable IContext iContext, int page) {
        mListLoadMoreHelper.onRefresh(iContext, page);
    }

    /**
     * The helper receives the adapter first, and then this fragment registers as its click
     * listeners; a null adapter is still passed on but gets no listeners.
     */
    public void setAdapter(ArrayAdapter<T, ?> adapter) {
        mListLoadMoreHelper.setAdapter(adapter);
        if (adapter != null) {
            adapter.setOnItemClickListener(this);
            adapter.setOnItemLongClickListener(this);
        }
    }

    /**
     * Empty default; subclasses override it to react to a tapped item.
     */
    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {

    }

    /**
     * Returning false reports the long click as not handled.
     */
    @Override
    public boolean onItemLongClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        return false;
    }
}
