/*
 * Lists visit records, with swipe-to-refresh, for either a customer group and employee pair or a
 * single customer. The ids set by newInstance are saved in onSaveInstanceState and restored in
 * onInitViews. onRefreshUI cancels any earlier request, disables the swipe control and starts a
 * new one with this fragment as Observer. Results reach the adapter through onNext, and
 * onCompleted or onError turns the swipe control back on. The flow matches TrackRecordFragment
 * except for the group query and the constant passed with a customer id.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.widget.LoadPromptView;
import com.solrotro.baselibrary.fragment.BaseFragment;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.solrotro.baselibrary.widget.AppCompatRecyclerView;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.CustomRecordAdapter;
import com.galnotra.app.dcontrolsales.entity.CustomRecord;
import com.galnotra.app.dcontrolsales.entity.SubCustomRecord;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.List;

import me.box.retrofit.exception.HttpException;

import rx.Observer;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Serves as the Observer for its own requests and as the swipe listener, so manual and swipe
 * refreshes share one result path.
 */
public class VisitRecordFragment extends BaseFragment implements Observer<List<SubCustomRecord>>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * When this is non-empty it wins over the group and employee ids in onRefreshUI.
     */
    private String mCustomId;
    private String mCustomGroupId;
    private String mEmployeeId;

    @BindView(R.id.rv_list)
    AppCompatRecyclerView mRvList;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    @BindView(R.id.bd_load_prompt_view)
    LoadPromptView mBdLoadPromptView;

    /**
     * Kept so that the next refresh can unsubscribe a request that is still running.
     */
    private Subscriber<List<SubCustomRecord>> mSubscriber;
    /**
     * Built in onInitViews and attached to the list in onInitDatas; the callbacks check it for
     * null before use.
     */
    private CustomRecordAdapter mCustomRecordAdapter;

    public VisitRecordFragment() {
        // Required empty public constructor
    }

    /**
     * Fields set here are lost when Android recreates the fragment through the empty constructor,
     * unless onSaveInstanceState stored them.
     */
    public static VisitRecordFragment newInstance(String customGroupId, String employeeId) {
        VisitRecordFragment fragment = new VisitRecordFragment();
        fragment.mCustomGroupId = customGroupId;
        fragment.mEmployeeId = employeeId;
        return fragment;
    }

    public static VisitRecordFragment newInstance(String customId) {
        VisitRecordFragment fragment = new VisitRecordFragment();
        fragment.mCustomId = customId;
        return fragment;
    }

    /**
     * The keys must match those read in onInitViews; null ids are stored as null and come back as
     * null.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("customGroupId", mCustomGroupId);
        outState.putString("employeeId", mEmployeeId);
        outState.putString("customId", mCustomId);
    }

    @Override
    public void onInitViews(@NonNull Bundle argument, @Nullable Bundle savedInstanceState) {
        // Restoring overwrites all three fields, so a restored instance ends up in the same mode
        // it was saved in.
        if (savedInstanceState != null) {
            mCustomGroupId = savedInstanceState.getString("customGroupId");
            mEmployeeId = savedInstanceState.getString("employeeId");
            mCustomId = savedInstanceState.getString("customId");
        }
        mCustomRecordAdapter = new CustomRecordAdapter();
    }

    @Override
    public void onInitDatas(@NonNull Bundle argument, @Nullable Bundle savedInstanceState) {
        mRvList.setAdapter(mCustomRecordAdapter);

    }

    @Override
    public void onInitListeners(@NonNull Bundle argument, @Nullable Bundle savedInstanceState) {
        mRefresh.setOnRefreshListener(this);
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle argument, @Nullable Bundle savedInstanceState) {
        return ActionBarLayout.create(R.layout.fragment_visit_record);
    }

    /**
     * Cancels the previous request before starting the next, so only the latest response fills the
     * list.
     */
    @Override
    public void onRefreshUI() {
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
        // Disabling swipe here is undone only in onCompleted, which onError also calls, so every
        // ending of the request re-enables it.
        if (mRefresh != null) {
            mRefresh.setEnabled(false);
        }

        CompositeSubscription compositeSubscription = getCompositeSubscription();
        // Example: newInstance("42") makes mCustomId non-empty and takes the else branch with
        // getSubCustomRecords("42", 2); a null or "" customId falls back to getToVisitRecords.
        if (TextUtils.isEmpty(mCustomId)) {
            compositeSubscription.add(mSubscriber = HttpMethods.getToVisitRecords(this, mEmployeeId, mCustomGroupId, this));
        } else {
            compositeSubscription.add(mSubscriber = HttpMethods.getSubCustomRecords(this, mCustomId, 2, this));
        }
    }

    /**
     * Stops the spinner and reopens swipe; this runs after a normal completion and inside onError.
     */
    @Override
    public void onCompleted() {
        mRefresh.setEnabled(true);
        mRefresh.setRefreshing(false);
    }

    /**
     * A no-data error clears the adapter so an earlier result does not stay under the empty
     * prompt; other errors leave the rows in place.
     */
    @Override
    public void onError(Throwable e) {
        onCompleted();
        if (HttpException.isNotData(e)) {
            if (mCustomRecordAdapter != null) {
                mCustomRecordAdapter.clear();
            }
        }

        mBdLoadPromptView.setError(e, true);
    }

    @Override
    public void onNext(List<SubCustomRecord> subCustomRecords) {
        if (mCustomRecordAdapter != null) {
            mCustomRecordAdapter.set(CustomRecord.convert(subCustomRecords));
        }
        // An empty list is treated as no data, which shows the no-data prompt and stops the
        // spinner.
        if (subCustomRecords.isEmpty()) {
            onError(HttpException.ERROR_NOT_DATA);
        } else {
            mBdLoadPromptView.setSuccess();
        }

    }

    @Override
    public void onRefresh() {
        onRefreshUI();

    }
}
