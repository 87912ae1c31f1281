/*
 * List screen base that loads all items in one request and shows them in a RecyclerView inside a
 * SwipeRefreshLayout, with a LoadPromptView for empty and error states. A pull-to-refresh or a
 * direct onRefresh call cancels any previous request, disables the swipe gesture and subscribes
 * through the subclass's request method, with the fragment itself as the Observer. The results
 * arrive through onNext, onError and onCompleted, which update the adapter, the prompt view and
 * the refresh widget. setAdapter must be called after onActivityCreated, because it uses the
 * RecyclerView found there.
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
import com.solrotro.baselibrary.R;
import com.solrotro.baselibrary.util.Layout;
import com.solrotro.baselibrary.widget.AppCompatRecyclerView;

import java.util.List;

import me.box.retrofit.exception.HttpException;

import net.tellarel.app.library.adapter.IArrayAdapter;

import rx.Observer;
import rx.Subscriber;

public abstract class BaseListFragment<T> extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        OnItemClickListener, OnItemLongClickListener, Observer<List<T>> {

    private AppCompatRecyclerView mRvList;
    private SwipeRefreshLayout mRefresh;
    private LoadPromptView mBdLoadPromptView;
    @Nullable
    private ArrayAdapter<T, ?> mArrayAdapter;
    @Nullable
    private Subscriber<List<T>> mSubscriber;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The views are found before super.onActivityCreated is called, so the fields are already
        // set for any code that runs inside that call.
        mRvList = findViewById(R.id.rv_list);
        mRefresh = findViewById(R.id.refresh);
        mBdLoadPromptView = findViewById(R.id.bd_load_prompt_view);

        super.onActivityCreated(savedInstanceState);

        registerForContextMenu(mRvList);

        mRefresh.setOnRefreshListener(this);
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {
        return Layout.create(R.layout.activity_list);

    }

    @Override
    public void onRefresh() {
        onRefresh(BaseListFragment.this);
    }

    public void onRefresh(@Nullable IContext iContext) {
        // Unsubscribing the previous request first stops a slower earlier response from
        // overwriting the results of the newer one.
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }

        // Swiping stays disabled until onCompleted re-enables it, so a second pull cannot start
        // while a request is running.
        if (mRefresh != null) {
            mRefresh.setEnabled(false);
        }

        // The new subscriber is added to the fragment's composite subscription and is also kept so
        // the next refresh can cancel it.
        getCompositeSubscription().add(mSubscriber = request(iContext, this));
    }

    /**
     * Must start the load for the given context, route its results to observer and return the
     * subscription so a later refresh can cancel it.
     */
    @NonNull
    protected abstract Subscriber<List<T>> request(IContext iContext, Observer<List<T>> observer);

    /**
     * A null adapter clears the list's adapter and skips the listener wiring; later results then
     * only update the prompt view.
     */
    public void setAdapter(ArrayAdapter<T, ?> adapter) {
        mRvList.setAdapter(adapter);
        mArrayAdapter = adapter;
        if (mArrayAdapter != null) {
            mArrayAdapter.setOnItemClickListener(this);
            mArrayAdapter.setOnItemLongClickListener(this);
        }
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {

    }

    @Override
    public boolean onItemLongClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {
        return false;
    }

    /**
     * Also called from onError, so the refresh widget is reset whether the request succeeded or
     * failed.
     */
    @Override
    public void onCompleted() {
        mRefresh.setEnabled(true);
        mRefresh.setRefreshing(false);
    }

    @Override
    public void onError(@NonNull Throwable error) {
        onCompleted();
        // Only a no-data error empties the adapter; other errors leave the previous items in the
        // adapter while the prompt view shows the error.
        if (HttpException.isNotData(error)) {
            if (mArrayAdapter != null) {
                mArrayAdapter.clear();
            }
        }
        mBdLoadPromptView.setError(error, true);
    }

    @Override
    public void onNext(@NonNull List<T> data) {
        if (mArrayAdapter != null) {
            mArrayAdapter.set(data);
        }
        // An empty result counts as an error. The adapter has already been set to the empty list,
        // and onError then shows ERROR_OTHER in the prompt view and resets the refresh widget.
        if (data.isEmpty()) {
            onError(HttpException.ERROR_OTHER);
        } else {
            mBdLoadPromptView.setSuccess();
        }
    }
}
