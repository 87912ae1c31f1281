/*
 * Shows a refreshable list of customer records, loaded either for a customer group and employee
 * pair or for one customer id. newInstance stores the ids in plain fields, and onSaveInstanceState
 * and onInitViews carry them across recreation. onRefreshUI starts a request that reports back to
 * this fragment as its Observer. onNext fills the adapter, and onCompleted and onError re-enable
 * the swipe control that onRefreshUI disabled.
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
 * Acts as both the request Observer and the swipe listener, so every refresh, however started,
 * ends in the same onNext, onError and onCompleted callbacks.
 */
public class TrackRecordFragment extends BaseFragment implements Observer<List<SubCustomRecord>>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set only in single-customer mode; when it is null or empty, onRefreshUI uses the group and
     * employee ids below instead.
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
     * Handle of the request in flight, kept so that a new refresh can cancel the old one before it
     * starts.
     */
    private Subscriber<List<SubCustomRecord>> mSubscriber;
    /**
     * Created in onInitViews; the callbacks check it for null before use.
     */
    private CustomRecordAdapter mCustomRecordAdapter;


    public TrackRecordFragment() {
        // Required empty public constructor
    }

    /**
     * The ids live in fields rather than in arguments, and Android recreates fragments through the
     * empty constructor, so they survive recreation only through onSaveInstanceState.
     */
    public static TrackRecordFragment newInstance(String customGroupId, String employeeId) {
        TrackRecordFragment fragment = new TrackRecordFragment();
        fragment.mCustomGroupId = customGroupId;
        fragment.mEmployeeId = employeeId;
        return fragment;
    }

    /**
     * Selects the single-customer query: with a non-empty customId, onRefreshUI ignores the group
     * and employee ids.
     */
    public static TrackRecordFragment newInstance(String customId) {
        TrackRecordFragment fragment = new TrackRecordFragment();
        fragment.mCustomId = customId;
        return fragment;
    }

    /**
     * Writes all three ids, null ones included, under the keys that onInitViews reads back;
     * renaming a key on only one side would lose that id after recreation.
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
        // Only a restored fragment overwrites the fields; a fresh one keeps what newInstance set.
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
        return ActionBarLayout.create(R.layout.fragment_track_record);
    }

    /**
     * Runs on every swipe through onRefresh and chooses the query from whichever ids are present.
     */
    @Override
    public void onRefreshUI() {
        // Cancelling the previous subscriber keeps a slower, earlier response from overwriting the
        // list after a newer one arrives.
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
        // The swipe control stays disabled until onCompleted or onError turns it back on, which
        // blocks overlapping refreshes; the null check covers a call made before the views are
        // bound.
        if (mRefresh != null) {
            mRefresh.setEnabled(false);
        }

        CompositeSubscription compositeSubscription = getCompositeSubscription();
        // TextUtils.isEmpty treats null and "" alike. For example, an instance built with the
        // two-id newInstance has a null customId, so it calls getTrackRecords with the employee
        // and group ids.
        if (TextUtils.isEmpty(mCustomId)) {
            // The subscriber is added to the fragment's composite subscription and also stored in
            // mSubscriber, so both the fragment and the next refresh can cancel it.
            compositeSubscription.add(mSubscriber = HttpMethods.getTrackRecords(this, mEmployeeId, mCustomGroupId, this));
        } else {
            compositeSubscription.add(mSubscriber = HttpMethods.getSubCustomRecords(this, mCustomId, 3, this));
        }
    }

    /**
     * Restores the swipe control; it is reached both on normal completion and from onError.
     */
    @Override
    public void onCompleted() {
        mRefresh.setEnabled(true);
        mRefresh.setRefreshing(false);
    }

    /**
     * Stops the spinner first so that a failure never leaves the control disabled. A no-data error
     * also clears the adapter, so rows from an earlier load do not stay behind the prompt.
     */
    @Override
    public void onError(Throwable e) {
        onCompleted();
        if (HttpException.isNotData(e)) {
            if (mCustomRecordAdapter != null) {
                mCustomRecordAdapter.clear();
            }
        }

        // The prompt view receives every error, no-data included.
        mBdLoadPromptView.setError(e, true);
    }

    @Override
    public void onNext(List<SubCustomRecord> subCustomRecords) {
        if (mCustomRecordAdapter != null) {
            mCustomRecordAdapter.set(CustomRecord.convert(subCustomRecords));
        }
        // An empty list is reported through onError as no data, which also stops the spinner.
        if (subCustomRecords.isEmpty()) {
            onError(HttpException.ERROR_NOT_DATA);
        } else {
            mBdLoadPromptView.setSuccess();
        }

    }

    /**
     * The swipe gesture re-runs onRefreshUI with the stored ids.
     */
    @Override
    public void onRefresh() {
        onRefreshUI();

    }
}
