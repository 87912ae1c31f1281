/*
 * Shows per-employee statistics for one project over a day, week or month range that the user
 * picks. At start-up the date type is restored from saved state, and the query params, title and
 * start date are read from the arguments. The default start date is then selected and
 * onDateChanged is called directly, which labels the time button and calls onRefresh. onRefresh
 * writes the building id and range into the shared params object, cancels any earlier request and
 * issues a new one. Its result lands in call, which fills the adapter. Tapping a row opens the
 * employee detail screen with those same params.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.compat.BundleCompat;
import com.baidaojuhe.library.baidaolibrary.impl.OnItemClickListener;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.compat.DateFormatCompat;
import com.solrotro.baselibrary.dialog.TakeVisitDateDialog;
import com.solrotro.baselibrary.enums.DateType;
import com.solrotro.baselibrary.fragment.BaseFragment;
import com.solrotro.baselibrary.util.Layout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.activity.ProjectEmployeeStatisticsActivity;
import com.galnotra.app.dcontrolsales.adapter.ProejectStatisticsEmployeeAdapter;
import com.galnotra.app.dcontrolsales.entity.ProjectStatisticsEmployee;
import com.galnotra.app.dcontrolsales.entity.ProjectStatisticsParams;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import net.tellarel.app.library.adapter.IArrayAdapter;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * 项目下的员工统计
 */
public class EmployeeProjectStatisticsFragment extends BaseFragment implements TakeVisitDateDialog.OnDateChangedListener, OnItemClickListener, Action1<ProjectStatisticsEmployee> {
    @BindView(R.id.btn_time)
    AppCompatButton mBtnTime;
    @BindView(R.id.rv_employee_statistics)
    RecyclerView mRvEmployeeStatistics;
    @BindView(R.id.tv_distributor_name)
    TextView mTvDistributorName;
    /**
     * Created in onInitViews from mDateType; both the first load and every later user pick take
     * their start and end dates from it.
     */
    private TakeVisitDateDialog mTakeVisitDateDialog;
    private ProejectStatisticsEmployeeAdapter mEmployeeStatisticsAdapter;
    /**
     * Handle of the request in flight, kept so onRefresh can cancel it; null until the first
     * refresh.
     */
    @Nullable
    private Subscriber<?> mSubscriber;
    /**
     * Read from the arguments once and then changed on every refresh, so it carries the last
     * requested building and range, which onItemClick forwards.
     */
    private ProjectStatisticsParams mStatisticsParams;

    /**
     * Null on a recreated instance until onInitViews restores it from the saved state.
     */
    private DateType mDateType;

    /**
     * The date type is kept in this field and in the saved state. It must be set before
     * onInitViews builds the dialog from it.
     */
    public static EmployeeProjectStatisticsFragment newInstance(DateType dateType) {
        EmployeeProjectStatisticsFragment fragment = new EmployeeProjectStatisticsFragment();
        fragment.mDateType = dateType;
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onInitViews; without it a recreated fragment would
        // build its dialog with no date type.
        outState.putSerializable("dateType", mDateType);
    }

    @Override
    public void onInitViews(@NonNull Bundle arguments, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mDateType = (DateType) savedInstanceState.getSerializable("dateType");
        }
        // The dialog needs the restored date type, so it must be built after the restore above.
        mTakeVisitDateDialog = new TakeVisitDateDialog(getContext(), mDateType);
        mEmployeeStatisticsAdapter = new ProejectStatisticsEmployeeAdapter();
        mStatisticsParams = BundleCompat.getParcelable(getBundle(), "projectStatisticsParams");
    }

    @Override
    public void onInitDatas(@NonNull Bundle arguments, @Nullable Bundle savedInstanceState) {
        mRvEmployeeStatistics.setAdapter(mEmployeeStatisticsAdapter);
        mRvEmployeeStatistics.setVisibility(View.GONE);
        mTvDistributorName.setText(getBundle().getString("title"));
        // Preselects the start date passed in the arguments, then reads back the full range the
        // dialog derives for the date type.
        mTakeVisitDateDialog.selectDefault((Date) getBundle().getSerializable("startDate"));
        Pair<Date, Date> date = mTakeVisitDateDialog.getStartEndDate();
        // Called directly so the button label and the first request are set up without waiting for
        // a user pick.
        onDateChanged(mTakeVisitDateDialog, date.first, date.second);
    }

    @Override
    public void onInitListeners(@NonNull Bundle arguments, @Nullable Bundle savedInstanceState) {
        mTakeVisitDateDialog.setOnDateChangedListener(this);
        mEmployeeStatisticsAdapter.setOnItemClickListener(this);
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle arguments, @Nullable Bundle savedInstanceState) {
        return Layout.create(R.layout.fragment_employee_project_statistics);
    }

    @OnClick({R.id.btn_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_time:
                mTakeVisitDateDialog.show();
                break;
        }
    }

    @Override
    public void onDateChanged(TakeVisitDateDialog dialog, Date startDate, Date endDate) {
        // Day shows the start date, Week joins start and end with the label_to_ string, Month
        // shows only year and month. The request below always uses both full dates, whatever the
        // label shows.
        switch (mDateType) {
            case Day:
                mBtnTime.setText(DateFormatCompat.formatYMD(startDate));
                break;
            case Week:
                mBtnTime.setText(getString(R.string.label_to_, DateFormatCompat.formatYMD(startDate), DateFormatCompat.formatYMD(endDate)));
                break;
            case Month:
                mBtnTime.setText(DateFormatCompat.formatYM(startDate));
                break;
        }
        onRefresh(startDate, endDate);
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> arrayAdapter, View view, int position, long id) {
        // The cast expects the adapter's items to be ProjectStatisticsEmployee.Employee rows; any
        // other type throws ClassCastException.
        ProjectStatisticsEmployee.Employee employee = (ProjectStatisticsEmployee.Employee) arrayAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("distributorEmployeeId", employee.getDistributorEmployeeId());
        // Forwards the params as last refreshed, so the detail screen opens on the same building
        // and date range.
        bundle.putParcelable("projectStatisticsParams", mStatisticsParams);
        bundle.putString("title", employee.getEmployeeName());
        bundle.putString("buildingId", getBundle().getString("buildingId"));
        startActivity(ProjectEmployeeStatisticsActivity.class, bundle);
    }

    @Override
    public void call(ProjectStatisticsEmployee projectStatisticsEmployee) {
        // Replaces the title taken from the arguments with the building name from the response.
        mTvDistributorName.setText(projectStatisticsEmployee.getBuildingName());
        List<ProjectStatisticsEmployee.Employee> employees = projectStatisticsEmployee.getEmployees();
        // A null list is swapped for an empty one, so the adapter is always reset rather than left
        // holding the previous range's rows.
        mEmployeeStatisticsAdapter.set(employees == null ? Collections.emptyList() : employees);
        if (employees == null || employees.isEmpty()) {
            mRvEmployeeStatistics.setVisibility(View.GONE);
        } else {
            mRvEmployeeStatistics.setVisibility(View.VISIBLE);
        }
    }

    public void onRefresh(Date startDate, Date endDate) {
        // Cancelling first stops a slower reply for the previous range from arriving later and
        // overwriting this one.
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
        mStatisticsParams.setBuildingId(getBundle().getString("buildingId"));
        // Both ends are sent as year-month-day text, so a Month pick still sends the exact start
        // and end dates the dialog supplied.
        mStatisticsParams.setBeginDateTime(DateFormatCompat.formatYMD(startDate).toString());
        mStatisticsParams.setEndDateTime(DateFormatCompat.formatYMD(endDate).toString());
        // This fragment serves as both the context and the success callback, so replies arrive in
        // call.
        mSubscriber = HttpMethods.getProjectStatisticsEmployee(this, mStatisticsParams, this);
    }
}
