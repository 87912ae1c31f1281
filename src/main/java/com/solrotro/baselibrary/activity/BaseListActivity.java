/*
 * Base for a list filled by one request per refresh. Once content is set it finds the list, an
 * optional swipe refresh and an optional prompt view, and starts a load at once. Each refresh
 * cancels the previous subscriber, disables swipe refresh and adds the subclass's new subscriber
 * to the composite subscription. The activity is its own Observer: onNext fills the adapter,
 * onError clears it on no-data, and onCompleted re-enables refresh.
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
import com.solrotro.baselibrary.R;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.solrotro.baselibrary.widget.AppCompatRecyclerView;

import java.util.List;

import me.box.retrofit.exception.HttpException;

import net.tellarel.app.library.adapter.IArrayAdapter;

import rx.Observer;
import rx.Subscriber;

public abstract class BaseListActivity<T> extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnItemLongClickListener, Observer<List<T>> {
    private AppCompatRecyclerView mRvList;
    @Nullable
    private SwipeRefreshLayout mRefresh;
    @Nullable
    private LoadPromptView mBdLoadPromptView;
    @Nullable
    private ArrayAdapter<T, ?> mArrayAdapter;
    /**
     * Kept so the next refresh can unsubscribe it, which stops late results of an older load from
     * reaching onNext.
     */
    @Nullable
    private Subscriber<List<T>> mSubscriber;

    @CallSuper
    @Override
    public void onContentChanged() {
        // All three views are found before super.onContentChanged runs; refresh and prompt view
        // may be absent from the layout and are null-checked wherever they are used.
        mRvList = findViewById(R.id.rv_list);
        mRefresh = findViewById(R.id.refresh);
        mBdLoadPromptView = findViewById(R.id.bd_load_prompt_view);
        super.onContentChanged();
        // The list is not null-checked, so the layout must contain rv_list.
        registerForContextMenu(mRvList);

        if (null != mRefresh) {
            mRefresh.setOnRefreshListener(this);
        }
        // The first load starts as soon as content is set, with no pull needed.
        onRefresh();
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle persistentState) {
        return ActionBarLayout.create(R.layout.activity_list);
    }

    @Override
    public void onRefresh() {
        onRefresh(this);
    }

    public void onRefresh(@Nullable IContext context) {
        if (null != mSubscriber) {
            mSubscriber.unsubscribe();
        }
        if (null != mRefresh) {
            // Swipe refresh stays off until onCompleted, also reached through onError, turns it
            // back on, so pulls cannot start a second load while one is running.
            mRefresh.setEnabled(false);
        }
        // The subscriber is stored and added in one step, so the next refresh can cancel it and it
        // also sits in the activity's composite subscription.
        getCompositeSubscription().add(mSubscriber = request(context, this));
    }

    @CallSuper
    public void setAdapter(ArrayAdapter<T, ?> arrayAdapter) {
        // Null is accepted: the list gets no adapter and no item listeners are set.
        mRvList.setAdapter(arrayAdapter);
        mArrayAdapter = arrayAdapter;
        if (null != mArrayAdapter) {
            mArrayAdapter.setOnItemClickListener(this);
            mArrayAdapter.setOnItemLongClickListener(this);
        }
    }

    @NonNull
    protected abstract Subscriber<List<T>> request(IContext context, Observer<List<T>> observer);

    @Override
    public void onCompleted() {
        if (null != mRefresh) {
            mRefresh.setEnabled(true);
            mRefresh.setRefreshing(false);
        }
    }

    @CallSuper
    @Override
    public void onError(@NonNull Throwable t) {
        // An error also ends the refresh state, so the spinner stops and pulling works again.
        onCompleted();
        // Only a no-data error wipes the current items; any other error leaves the last list in
        // the adapter while the prompt shows the error.
        if (HttpException.isNotData(t)) {
            if (null != mArrayAdapter) {
                mArrayAdapter.clear();
            }
        }
        if (null != mBdLoadPromptView) {
            mBdLoadPromptView.setError(t, true);
        }
    }

    @Override
    public void onNext(@NonNull List<T> tList) {
        if (null != mArrayAdapter) {
            mArrayAdapter.set(tList);
        }
        if (null != mBdLoadPromptView) {
            // The adapter already holds the list; an empty list is turned into an error so the
            // prompt shows its error state. Without a prompt view, an empty result is shown only
            // as an empty list.
            if (tList.isEmpty()) {
                onError(HttpException.ERROR_OTHER);
            } else {
                mBdLoadPromptView.setSuccess();
            }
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
