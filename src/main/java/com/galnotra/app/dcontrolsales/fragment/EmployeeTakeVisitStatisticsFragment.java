/*
 * Shows take-visit statistics for each employee of one sales team over a day, week or month range.
 * The date type comes from newInstance or the saved state; the params, team id, title and start
 * date come from the arguments. Start-up selects the default start date and calls onDateChanged,
 * which labels the time button and calls onRefresh. onRefresh cancels any earlier request, writes
 * the team id and range into the shared params and asks for the team's employees. Results come
 * back through the Observer methods, which fill or clear the list. Tapping a row opens that
 * employee's statistics with the same params.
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
import com.galnotra.app.dcontrolsales.activity.TakeVisitEmployeeStatisticsActivity;
import com.galnotra.app.dcontrolsales.adapter.TakeVisitSaleTeamEmployeeStatisticsAdapter;
import com.galnotra.app.dcontrolsales.entity.SaleTeamEmployee;
import com.galnotra.app.dcontrolsales.entity.TakeVisitStatisticsParams;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import me.box.retrofit.exception.HttpException;

import net.tellarel.app.library.adapter.IArrayAdapter;

import rx.Observer;
import rx.Subscriber;

/**
 * 销售团队员工带看统计
 */
public class EmployeeTakeVisitStatisticsFragment extends BaseFragment implements TakeVisitDateDialog.OnDateChangedListener, OnItemClickListener, Observer<List<SaleTeamEmployee>> {
    @BindView(R.id.btn_time)
    AppCompatButton mBtnTime;
    @BindView(R.id.rv_employee_statistics)
    RecyclerView mRvEmployeeStatistics;
    @BindView(R.id.tv_distributor_name)
    TextView mTvDistributorName;
    /**
     * Built in onInitViews from mDateType; it supplies the start and end dates for the first load
     * and for each later pick.
     */
    private TakeVisitDateDialog mTakeVisitDateDialog;
    private TakeVisitSaleTeamEmployeeStatisticsAdapter mEmployeeStatisticsAdapter;
    /**
     * The pending request, cancelled by onRefresh before a new one starts; null before the first
     * refresh.
     */
    @Nullable
    private Subscriber<?> mSubscriber;
    /**
     * Taken from the arguments under takeVisitParams, then changed on every refresh, so
     * onItemClick forwards the latest team and range.
     */
    private TakeVisitStatisticsParams mStatisticsParams;

    /**
     * Left null when the fragment is recreated, until onInitViews reads it back from the saved
     * state.
     */
    private DateType mDateType;

    /**
     * The date type is kept in this field and in the saved state, and must be set before
     * onInitViews builds the dialog.
     */
    public static EmployeeTakeVisitStatisticsFragment newInstance(DateType dateType) {
        EmployeeTakeVisitStatisticsFragment fragment = new EmployeeTakeVisitStatisticsFragment();
        fragment.mDateType = dateType;
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key as the read in onInitViews; dropping it would leave a recreated dialog without
        // a date type.
        outState.putSerializable("dateType", mDateType);
    }

    @Override
    public void onInitViews(@NonNull Bundle arguments, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mDateType = (DateType) savedInstanceState.getSerializable("dateType");
        }
        // Must come after the restore above, since the dialog is built from the date type.
        mTakeVisitDateDialog = new TakeVisitDateDialog(getContext(), mDateType);
        mEmployeeStatisticsAdapter = new TakeVisitSaleTeamEmployeeStatisticsAdapter();
        mStatisticsParams = BundleCompat.getParcelable(getBundle(), "takeVisitParams");
    }

    @Override
    public void onInitDatas(@NonNull Bundle arguments, @Nullable Bundle savedInstanceState) {
        mRvEmployeeStatistics.setAdapter(mEmployeeStatisticsAdapter);
        mRvEmployeeStatistics.setVisibility(View.GONE);
        mTvDistributorName.setText(getBundle().getString("title"));
        // Selects the start date from the arguments; the dialog then works out the matching end
        // date for the date type.
        mTakeVisitDateDialog.selectDefault((Date) getBundle().getSerializable("startDate"));
        Pair<Date, Date> date = mTakeVisitDateDialog.getStartEndDate();
        // Direct call that sets the button text and starts the first request before any user pick.
        onDateChanged(mTakeVisitDateDialog, date.first, date.second);
    }

    @Override
    public void onInitListeners(@NonNull Bundle arguments, @Nullable Bundle savedInstanceState) {
        mTakeVisitDateDialog.setOnDateChangedListener(this);
        mEmployeeStatisticsAdapter.setOnItemClickListener(this);
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle arguments, @Nullable Bundle savedInstanceState) {
        return Layout.create(R.layout.fragment_employee_take_visit_statistics);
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
        // Day shows one date, Week shows start and end joined by label_to_, Month shows year and
        // month only. The request itself always gets both full dates.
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
        // Expects the adapter's rows to be SaleTeamEmployee; any other type throws
        // ClassCastException.
        SaleTeamEmployee employee = (SaleTeamEmployee) arrayAdapter.getItem(position);
        Bundle bundle = new Bundle();
        // The params still hold the last refreshed team and range, so the next screen opens on the
        // same period.
        bundle.putParcelable("takeVisitParams", mStatisticsParams);
        bundle.putString("distributorSaleTeamEmployeeId", employee.getDistributorSaleTeamEmployeeId());
        bundle.putString("title", employee.getEmployeeName());
        startActivity(TakeVisitEmployeeStatisticsActivity.class, bundle);
    }

    /**
     * Nothing to do here; onNext has already updated the list.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Only the no-data error clears and hides the list; any other error leaves the previous
        // range's rows on screen.
        if (HttpException.equals(e, HttpException.ERROR_NOT_DATA)) {
            mRvEmployeeStatistics.setVisibility(View.GONE);
            mEmployeeStatisticsAdapter.clear();
        }
    }

    @Override
    public void onNext(List<SaleTeamEmployee> saleTeamEmployees) {
        // A null result becomes an empty list, so the adapter never keeps rows from an older
        // range.
        mEmployeeStatisticsAdapter.set(saleTeamEmployees == null ? Collections.emptyList() : saleTeamEmployees);
        if (saleTeamEmployees == null || saleTeamEmployees.isEmpty()) {
            mRvEmployeeStatistics.setVisibility(View.GONE);
        } else {
            mRvEmployeeStatistics.setVisibility(View.VISIBLE);
        }
    }

    public void onRefresh(Date startDate, Date endDate) {
        // Cancelling first keeps a late reply for the old range from replacing the new one.
        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }
        // The team id is read from the arguments again on each refresh rather than kept in a
        // field.
        mStatisticsParams.setDistributorSaleTeamId(getBundle().getString("distributorSaleTeamId"));
        // Both bounds are sent as year-month-day text, whatever the date type.
        mStatisticsParams.setBeginDateTime(DateFormatCompat.formatYMD(startDate).toString());
        mStatisticsParams.setEndDateTime(DateFormatCompat.formatYMD(endDate).toString());
        // The fragment serves as both context and observer, so results reach onNext and onError
        // above.
        mSubscriber = HttpMethods.getSaleTeamEmployees(this, mStatisticsParams, this);
    }
}
