/*
 * Shows take-visit statistics per sale team for one day, week or month, with the same flow as the
 * project screen: build the dialog, adapter and chart helper, load today's period, refetch on each
 * date change and redraw on each response. Each refresh cancels the pending request and reuses one
 * params object for the period. Unlike the project screen, selecting a column rebuilds both
 * legends for that team, a no-data reset removes the count legend entirely, and every list click
 * opens the same employee screen for the clicked team.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidaojuhe.library.baidaolibrary.impl.OnItemClickListener;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.compat.DateFormatCompat;
import com.solrotro.baselibrary.dialog.TakeVisitDateDialog;
import com.solrotro.baselibrary.enums.DateType;
import com.solrotro.baselibrary.enums.LegendStyle;
import com.solrotro.baselibrary.fragment.BaseFragment;
import com.solrotro.baselibrary.util.Layout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.activity.EmployeeTakeVisitStatisticsActivity;
import com.galnotra.app.dcontrolsales.adapter.TakeVisitStatisticsAdapter;
import com.galnotra.app.dcontrolsales.entity.TakeVisitSaleTeam;
import com.galnotra.app.dcontrolsales.entity.TakeVisitStatisticsParams;
import com.galnotra.app.dcontrolsales.hepler.ColumnChartHelper;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

import me.box.retrofit.exception.HttpException;

import net.tellarel.app.library.adapter.IArrayAdapter;

import rx.Observer;
import rx.Subscriber;

public class TakeVisitStatisticsFragment
        extends BaseFragment
        implements TakeVisitDateDialog.OnDateChangedListener, OnItemClickListener, Observer<List<TakeVisitSaleTeam>>, ColumnChartOnValueSelectListener {
    @BindView(R.id.btn_time)
    AppCompatButton mBtnTime;
    @BindView(R.id.rv_count_legend)
    RecyclerView mRvCountLegend;
    @BindView(R.id.ccv_new_repeat_visit)
    ColumnChartView mCcvNewRepeatVisit;
    @BindView(R.id.rv_legend)
    RecyclerView mRvLegend;
    @BindView(R.id.divider_employee_statistics)
    View mDividerEmployeeStatistics;
    @BindView(R.id.rv_employee_statistics)
    RecyclerView mRvEmployeeStatistics;

    /**
     * Must be set by newInstance or the saved state before onInitViews; the switch in
     * onDateChanged throws on null.
     */
    private DateType mDateType;
    private TakeVisitDateDialog mTakeVisitDateDialog;
    private TakeVisitStatisticsAdapter mEmployeeStatisticsAdapter;
    private ColumnChartHelper mColumnChartHelper;

    /**
     * Shared by every refresh and forwarded on item click, so it holds the period last requested.
     */
    private final TakeVisitStatisticsParams mStatisticsParams = new TakeVisitStatisticsParams();
    /**
     * The pending team request; unsubscribed before the next one so a stale response cannot
     * replace fresh data.
     */
    @Nullable
    private Subscriber<?> mSubscriber;
    private @Nullable
    Date mStartDate;
    /**
     * Teams last drawn in the chart, indexed by column; null until a non-empty response arrives.
     */
    @Nullable
    private List<TakeVisitSaleTeam> mVisitSaleTeams;

    /**
     * mDateType is set on the instance and kept in the saved state. It fixes both how the dialog
     * picks periods and how the time button is labelled.
     */
    public static TakeVisitStatisticsFragment newInstance(DateType dateType) {
        final TakeVisitStatisticsFragment fragment = new TakeVisitStatisticsFragment();
        fragment.mDateType = dateType;
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept because fields set in newInstance do not survive the system recreating the
        // fragment.
        outState.putSerializable("dateType", mDateType);
    }

    @Override
    public void onInitViews(@NonNull Bundle parameter, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Read back before the dialog is built, since the dialog takes the type at
            // construction.
            mDateType = (DateType) savedInstanceState.getSerializable("dateType");
        }
        mTakeVisitDateDialog = new TakeVisitDateDialog(getContext(), mDateType);
        mEmployeeStatisticsAdapter = new TakeVisitStatisticsAdapter();
        mColumnChartHelper = new ColumnChartHelper(mCcvNewRepeatVisit);
    }

    @Override
    public void onInitDatas(@NonNull Bundle parameter, @Nullable Bundle savedInstanceState) {
        // No team is selected yet, so the series legend starts from null; the count legend stays
        // without an adapter until a column is chosen.
        mRvLegend.setAdapter(mColumnChartHelper.getTakeVisitStatisticsLegendAdapter(LegendStyle.SQUARE, null));
        mRvEmployeeStatistics.setAdapter(mEmployeeStatisticsAdapter);

        mDividerEmployeeStatistics.setVisibility(View.GONE);
        mRvEmployeeStatistics.setVisibility(View.GONE);
        mColumnChartHelper.createEmpty();
        // Today's date seeds the dialog; its start and end drive the first load.
        mTakeVisitDateDialog.selectDefault(new Date());

        final Pair<Date, Date> startEndDate = mTakeVisitDateDialog.getStartEndDate();
        // Called directly because the dialog listener is attached only afterwards in
        // onInitListeners.
        onDateChanged(mTakeVisitDateDialog, startEndDate.first, startEndDate.second);
    }

    @Override
    public void onInitListeners(@NonNull Bundle parameter, @Nullable Bundle savedInstanceState) {
        mTakeVisitDateDialog.setOnDateChangedListener(this);
        mEmployeeStatisticsAdapter.setOnItemClickListener(this);
        mCcvNewRepeatVisit.setOnValueTouchListener(this);
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle parameter, @Nullable Bundle savedInstanceState) {
        return Layout.create(R.layout.fragment_take_visit_statistics);
    }

    @OnClick({R.id.btn_time})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_time:
                mTakeVisitDateDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDateChanged(final TakeVisitDateDialog takeVisitDateDialog, final Date startDate, final Date endDate) {
        // Day labels one date, Week a start-to-end range, Month a year and month; other types
        // leave the label.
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
            default:
                break;
        }

        // Each period change triggers a new request.
        onRefresh(startDate, endDate);
    }

    public void onRefresh(final Date startDate, final Date endDate) {
        mStartDate = startDate;

        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }

        // Both bounds go out as year-month-day strings whatever the period type.
        mStatisticsParams.setBeginDateTime(DateFormatCompat.formatYMD(startDate).toString());
        mStatisticsParams.setEndDateTime(DateFormatCompat.formatYMD(endDate).toString());
        // This fragment is both the first argument and the observer of the request.
        mSubscriber = HttpMethods.getTakeVisitSaleTeams(this, mStatisticsParams, this);
    }

    @Override
    public void onNext(List<TakeVisitSaleTeam> saleTeams) {
        // A null or empty list is handled as a no-data error.
        if (saleTeams == null || saleTeams.isEmpty()) {
            onError(HttpException.ERROR_NOT_DATA);
        } else {
            mDividerEmployeeStatistics.setVisibility(View.VISIBLE);
            mRvEmployeeStatistics.setVisibility(View.VISIBLE);
            // Stored before onValueSelected below, which looks the team up by column index.
            mVisitSaleTeams = saleTeams;
            mColumnChartHelper.createTakeVisitStatistics(saleTeams);
            mEmployeeStatisticsAdapter.set(saleTeams);

            // Preselects the last team: with 4 teams, column 3 fills both legends for the fourth
            // team.
            final int columnIndex = saleTeams.size() - 1;
            onValueSelected(columnIndex, 0, mColumnChartHelper.getSubcolumnValue(columnIndex, 0));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Other errors leave the previous results on show.
        if (HttpException.equals(e, HttpException.ERROR_NOT_DATA)) {
            mDividerEmployeeStatistics.setVisibility(View.GONE);
            mRvEmployeeStatistics.setVisibility(View.GONE);
            mEmployeeStatisticsAdapter.clear();
            mColumnChartHelper.createEmpty();
            // Removing the adapter blanks the count legend, while the project screen shows zero
            // counts instead.
            mRvCountLegend.setAdapter(null);
        }
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View v, int position, long id) {
        // The cast holds because onNext fills this adapter with TakeVisitSaleTeam items only.
        final TakeVisitSaleTeam statistics = (TakeVisitSaleTeam) adapter.getItem(position);
        final Bundle bundle = new Bundle();
        // Passes the shared params, with the period last requested, alongside the team id.
        bundle.putParcelable("takeVisitParams", mStatisticsParams);
        bundle.putString("distributorSaleTeamId", statistics.getDistributorSaleTeamId());
        bundle.putString("title", statistics.getSaleTeamName());
        bundle.putSerializable("startDate", mStartDate);
        bundle.putSerializable("dateType", mDateType);

        startActivity(EmployeeTakeVisitStatisticsActivity.class, bundle);
    }

    @Override
    public void onValueSelected(final int columnIndex, int subcolumnIndex, SubcolumnValue value) {
        // An empty chart or an index past the list resets the screen.
        if (mVisitSaleTeams == null || mVisitSaleTeams.size() <= columnIndex) {
            onError(HttpException.ERROR_NOT_DATA);
        } else {
            final TakeVisitSaleTeam saleTeam = mVisitSaleTeams.get(columnIndex);
            // Both legends follow the selected team, so the series legend is rebuilt here too.
            mRvLegend.setAdapter(mColumnChartHelper.getTakeVisitStatisticsLegendAdapter(LegendStyle.SQUARE, saleTeam));
            mRvCountLegend.setAdapter(mColumnChartHelper.getCountLegendAdapter(LegendStyle.SQUARE, saleTeam));
        }
    }

    /**
     * Deselecting keeps both legends as they were.
     */
    @Override
    public void onValueDeselected() {

    }

    /**
     * Nothing to do once the request completes; onNext has drawn the result.
     */
    @Override
    public void onCompleted() {

    }
}
