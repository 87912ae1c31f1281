/*
 * Loads a paged list into a SwipeRecyclerView. Pull-to-refresh and load-more both go through
 * onLoadMore(context, page), which cancels the previous subscription, disables the refresh layout
 * and asks the ListLoadMoreImpl for a new Subscriber. That Subscriber is added to the context's
 * CompositeSubscription. The helper passes itself as the Observer, so results come back to onNext,
 * onError and onCompleted. onNext replaces the adapter contents for a first page and appends for
 * later pages, while onCompleted re-enables refreshing and marks the list complete.
 */
package com.solrotro.baselibrary.helper;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;

import com.baidaojuhe.library.baidaolibrary.adapter.ArrayAdapter;
import com.baidaojuhe.library.baidaolibrary.impl.ContextExtend;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.impl.LoadPromptImpl;
import com.baidaojuhe.library.baidaolibrary.widget.SwipeRecyclerView;

import java.util.List;

import me.box.retrofit.entity.PageResponse;
import me.box.retrofit.exception.HttpException;

import net.tellarel.app.library.widget.ISwipeRecyclerView;

import rx.Observer;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class ListLoadMoreHelper<T> implements SwipeRefreshLayout.OnRefreshListener, ISwipeRecyclerView.OnLoadMoreListener, Observer<PageResponse<T>> {
    @NonNull
    private final IContext mContext;
    @NonNull
    private final SwipeRecyclerView mRvList;
    @Nullable
    private final SwipeRefreshLayout mRefresh;
    @Nullable
    private final LoadPromptImpl mBdLoadPromptView;
    @Nullable
    private ArrayAdapter<T, ?> mArrayAdapter;
    /**
     * Holds the most recent request, so it can be unsubscribed before the next one starts and an
     * outdated page cannot reach the adapter.
     */
    @Nullable
    private Subscriber<PageResponse<T>> mSubscriber;
    @Nullable
    private ListLoadMoreImpl<T> mListLoadMore;

    /**
     * An implementation must start the request for the given page and return the Subscriber that
     * feeds the given observer; the helper keeps that Subscriber so it can cancel it later.
     */
    public interface ListLoadMoreImpl<T> {
        @NonNull
        Subscriber<PageResponse<T>> request(@Nullable IContext context, int page, Observer<PageResponse<T>> observer);
    }

    public ListLoadMoreHelper(@NonNull IContext context,
                              @NonNull SwipeRecyclerView rvList,
                              @Nullable SwipeRefreshLayout refresh,
                              @Nullable LoadPromptImpl bdLoadPromptView,
                              @Nullable ListLoadMoreImpl<T> listLoadMore) {
        mContext = context;
        mRvList = rvList;
        mRefresh = refresh;
        mBdLoadPromptView = bdLoadPromptView;
        mListLoadMore = listLoadMore;

        // The list is registered for context menus on the hosting activity, so long-pressing an
        // item can open a context menu.
        context.getActivity().registerForContextMenu(mRvList);
        mRvList.setFooterViewBackground(0);
        mRvList.setOnLoadMoreListener(this);
        if (mRefresh != null) {
            mRefresh.setOnRefreshListener(this);
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh always asks for page 0.
        onRefresh(mContext, 0);
    }

    public void onRefresh(@Nullable IContext context, int page) {
        mRvList.setComplete(false);
        // The current page is reset to 0 before loading, even when a different page number is
        // passed in.
        mRvList.setCurrentPage(0);
        onLoadMore(context, page);
    }

    public void onLoadMore(@Nullable IContext context, int page) {
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
        if (mRefresh != null) {
            mRefresh.setEnabled(false);
        }
        // mContext must also implement ContextExtend, or this cast throws ClassCastException; the
        // cast runs even when no loader is set.
        CompositeSubscription compositeSubscription = ((ContextExtend) mContext).getCompositeSubscription();
        if (mListLoadMore != null) {
            // The returned Subscriber is stored and also joins the context's composite
            // subscription, which ties its lifetime to the context.
            compositeSubscription.add(mSubscriber = mListLoadMore.request(context, page, this));
        }
    }

    @Override
    public void onLoadMore(int page) {
        onLoadMore(mContext, page);
    }

    /**
     * Without an adapter, onNext and onError still update the list state but leave the items
     * alone.
     */
    public void setAdapter(ArrayAdapter<T, ?> adapter) {
        mRvList.setAdapter(adapter);
        mArrayAdapter = adapter;
    }

    @Override
    public void onCompleted() {
        if (mRefresh != null) {
            mRefresh.setEnabled(true);
            mRefresh.setRefreshing(false);
        }
        mRvList.setComplete(true);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Finishing first re-enables the refresh layout and stops the spinner before the error is
        // handled.
        onCompleted();
        boolean isFirstPage = mRvList.isFirstPage();
        // Existing items are cleared only for a no-data error on the first page; errors on later
        // pages keep what is already shown.
        if (HttpException.isNotData(e) && isFirstPage && mArrayAdapter != null) {
            mArrayAdapter.clear();
        }
        if (mBdLoadPromptView != null) {
            mBdLoadPromptView.setError(e, isFirstPage);
        }
        // Every error records a result size of -1, which also replaces the size that onNext set
        // just before it reported an empty page.
        mRvList.setResultSize(-1);
    }

    @Override
    public void onNext(@NonNull PageResponse<T> response) {
        // getObjects() must not return null, because isEmpty() is called on the list further down.
        List<T> list = response.getObjects();
        if (mArrayAdapter != null) {
            if (response.isFirstPage()) {
                mArrayAdapter.set(list);
            } else {
                mArrayAdapter.addAll(list);
            }
        }
        mRvList.setResultSize(response.getSize());
        mRvList.setCurrentPage(response.getPageNum());
        // an empty page is reported as an error
        if (list.isEmpty()) {
            // As a result an empty page runs onCompleted and setResultSize(-1) after the page
            // number has been recorded, and the success prompt is not shown.
            onError(HttpException.ERROR_OTHER);
        } else {
            if (mBdLoadPromptView != null) {
                mBdLoadPromptView.setSuccess();
            }
        }
    }
}
