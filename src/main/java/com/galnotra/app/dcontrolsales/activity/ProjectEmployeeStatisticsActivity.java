/*
 * Shows a project's customer statistics for one employee and building, split into groups A, B and
 * C plus an unselected group. onInitViews builds the request parameters from the extras and the
 * activity bundle, and onInitDatas attaches the adapter and starts the first load. Each load goes
 * through onRefresh, which cancels any earlier request, disables swipe-to-refresh and subscribes
 * this activity as the Observer. onNext turns the response into four groups for the adapter;
 * onCompleted and onError re-enable the swipe, and onError also reports the failure in the prompt
 * view.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.baidaojuhe.library.baidaolibrary.compat.BundleCompat;
import com.baidaojuhe.library.baidaolibrary.impl.IContext;
import com.baidaojuhe.library.baidaolibrary.impl.OnItemClickListener;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.baidaojuhe.library.baidaolibrary.widget.LoadPromptView;
import com.solrotro.baselibrary.activity.BaseActivity;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.solrotro.baselibrary.widget.AppCompatRecyclerView;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.adapter.ProjectEmployeeCustomGroupStatisticsAdapter;
import com.galnotra.app.dcontrolsales.entity.EmployeeCustom;
import com.galnotra.app.dcontrolsales.entity.EmployeeCustomGroup;
import com.galnotra.app.dcontrolsales.entity.ProjectStatisticsCustom;
import com.galnotra.app.dcontrolsales.entity.ProjectStatisticsParams;
import com.galnotra.app.dcontrolsales.hepler.CompanyHelper;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.ArrayList;
import java.util.List;

import me.box.retrofit.exception.HttpException;

import net.tellarel.app.library.adapter.IArrayAdapter;

import rx.Observer;
import rx.Subscriber;

/**
 * 项目员工统计
 */
public class ProjectEmployeeStatisticsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, Observer<ProjectStatisticsCustom> {

    /**
     * Parameters sent by every request; the employee and building ids are overwritten in
     * onInitViews on top of whatever the bundle carried.
     */
    private ProjectStatisticsParams mStatisticsParams;

    private AppCompatRecyclerView mRvList;
    private LoadPromptView mBdLoadPromptView;
    private SwipeRefreshLayout mRefresh;
    private ProjectEmployeeCustomGroupStatisticsAdapter mCustomStatisticsAdapter;

    /**
     * The request currently in flight, kept so the next refresh can cancel it; null until the
     * first refresh.
     */
    @Nullable private Subscriber<?> mSubscriber;

    @Override
    public void onInitViews(@NonNull Bundle intentData, @Nullable Bundle savedInstanceState) {
        setTitle(intentData.getString("title"));
        mRvList = findViewById(R.id.rv_list);
        mRefresh = findViewById(R.id.refresh);
        mBdLoadPromptView = findViewById(R.id.bd_load_prompt_view);
        mCustomStatisticsAdapter = new ProjectEmployeeCustomGroupStatisticsAdapter();
        // Bundle.getString with a default falls back to the signed-in distributor employee id when
        // the extra is missing, so callers may omit it.
        String distributorEmployeeId = intentData.getString("distributorEmployeeId", CompanyHelper.getDistributorEmployeeId());
        String buildingId = intentData.getString("buildingId");
        // The bundle must hold "projectStatisticsParams"; if it does not, the setters on the next
        // two lines have no object to write to.
        mStatisticsParams = BundleCompat.getParcelable(getBundle(), "projectStatisticsParams");
        mStatisticsParams.setDistributorEmployeeId(distributorEmployeeId);
        mStatisticsParams.setBuildingId(buildingId);
    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle intentData) {
        // Needs the views and adapter created in onInitViews, so that method must run first; the
        // first load starts straight away.
        mRvList.setAdapter(mCustomStatisticsAdapter);
        onRefresh();
    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle intentData) {
        mRefresh.setOnRefreshListener(this);
        mCustomStatisticsAdapter.setOnItemClickListener(this);
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle intentData) {
        return ActionBarLayout.create(R.layout.activity_list);
    }

    @Override
    public void onRefresh() {
        // The swipe gesture passes this activity as the request context.
        onRefresh(this);
    }

    public void onRefresh(@Nullable IContext context) {
        // Cancelling the previous subscription stops a slower, older response from reaching onNext
        // after a newer one and overwriting its rows.
        if (mSubscriber != null) mSubscriber.unsubscribe();
        // Swiping stays off until onCompleted turns it back on, so only one pull-to-refresh runs
        // at a time.
        if (mRefresh != null) mRefresh.setEnabled(false);
        // The new subscription is stored for the next cancel and added to the base activity's
        // composite subscription.
        getCompositeSubscription().add(mSubscriber = request(context, this));
    }

    @Override
    public void onCompleted() {
        // The null check allows this callback to arrive before onInitViews has assigned the
        // layout.
        if (mRefresh != null) {
            mRefresh.setEnabled(true);
            mRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // An Rx Observer gets either onCompleted or onError, never both, so the swipe is restored
        // here as well.
        onCompleted();
        // Rows are cleared only for a "no data" error; for other errors the previous rows stay on
        // screen under the error prompt.
        if (HttpException.isNotData(e) && mCustomStatisticsAdapter != null) mCustomStatisticsAdapter.clear();
        if (mBdLoadPromptView != null) mBdLoadPromptView.setError(e, true);
    }

    @Override
    public void onNext(@NonNull ProjectStatisticsCustom projectStatisticsCustom) {
        // Groups are built in a fixed order (A, B, C, then unselected), each labelled by a string
        // resource and holding the matching list from the response, and the adapter receives them
        // in that order.
        List<EmployeeCustomGroup> employeeCustomGroups = new ArrayList<>();
        List<EmployeeCustom> categoryA = projectStatisticsCustom.getCategoryA();
        List<EmployeeCustom> categoryB = projectStatisticsCustom.getCategoryB();
        List<EmployeeCustom> categoryC = projectStatisticsCustom.getCategoryC();
        List<EmployeeCustom> unselected = projectStatisticsCustom.getUnselected();
        EmployeeCustomGroup customGroupA = new EmployeeCustomGroup();
        customGroupA.setType(getString(R.string.label_a_type));
        customGroupA.setEmployeeCustoms(categoryA);
        employeeCustomGroups.add(customGroupA);

        EmployeeCustomGroup customGroupB = new EmployeeCustomGroup();
        customGroupB.setType(getString(R.string.label_b_type));
        customGroupB.setEmployeeCustoms(categoryB);
        employeeCustomGroups.add(customGroupB);

        EmployeeCustomGroup customGroupC = new EmployeeCustomGroup();
        customGroupC.setType(getString(R.string.label_c_type));
        customGroupC.setEmployeeCustoms(categoryC);
        employeeCustomGroups.add(customGroupC);

        EmployeeCustomGroup customUn = new EmployeeCustomGroup();
        customUn.setType(getString(R.string.label_uncheck));
        customUn.setEmployeeCustoms(unselected);
        employeeCustomGroups.add(customUn);

        // The whole adapter content is replaced by the four new groups.
        if (mCustomStatisticsAdapter != null) mCustomStatisticsAdapter.set(employeeCustomGroups);
        if (mBdLoadPromptView != null) {
            if (employeeCustomGroups.isEmpty()) {
                onError(HttpException.ERROR_OTHER);
            } else {
                // A successful load switches the prompt view out of its loading or error state.
                mBdLoadPromptView.setSuccess();
            }
        }
    }

    /************************************************ 请求 Methods ************************************************/

    @NonNull
    protected Subscriber<ProjectStatisticsCustom> request(IContext context, Observer<ProjectStatisticsCustom> observer) {
        // Sends mStatisticsParams as prepared in onInitViews; onRefresh keeps the returned
        // Subscriber so the next refresh can cancel it.
        return HttpMethods.getProjectStatisticsCustom(context, mStatisticsParams, observer);
    }

    /************************************************ 监听 Methods ************************************************/

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View view, int position, long id) {

    }
}
