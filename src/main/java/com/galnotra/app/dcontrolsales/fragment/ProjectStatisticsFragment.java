/*
 * Shows project statistics for one day, week or month as a column chart, with a series legend, a
 * count legend for the selected column and a clickable per-project list. onInitViews builds the
 * date dialog, list adapter and chart helper, and onInitDatas needs them. onInitDatas then loads
 * the current period by calling onDateChanged. onDateChanged labels the time button and calls
 * onRefresh, which cancels any pending request, writes the period into the shared params object
 * and subscribes this fragment as observer. onNext fills the chart and list and preselects the
 * last column, onError resets them on no data, and list clicks forward the same params object to a
 * detail screen.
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
import com.galnotra.app.dcontrolsales.activity.EmployeeProjectStatisticsActivity;
import com.galnotra.app.dcontrolsales.activity.ProjectEmployeeStatisticsActivity;
import com.galnotra.app.dcontrolsales.adapter.ProejectStatisticsAdapter;
import com.galnotra.app.dcontrolsales.entity.ProjectStatistics;
import com.galnotra.app.dcontrolsales.entity.ProjectStatisticsParams;
import com.galnotra.app.dcontrolsales.hepler.ColumnChartHelper;
import com.galnotra.app.dcontrolsales.hepler.CompanyHelper;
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

public class ProjectStatisticsFragment extends BaseFragment implements TakeVisitDateDialog.OnDateChangedListener, OnItemClickListener, Observer<List<ProjectStatistics>>, ColumnChartOnValueSelectListener {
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
     * Day, Week or Month. It must be non-null by onInitViews: it comes from newInstance or the
     * saved state, and the switch in onDateChanged throws on null.
     */
    private DateType mDateType;
    private TakeVisitDateDialog mTakeVisitDateDialog;
    private ProejectStatisticsAdapter mEmployeeStatisticsAdapter;
    private ColumnChartHelper mColumnChartHelper;

    /**
     * One instance reused for every request; each refresh overwrites its begin and end dates, so
     * it always holds the period last requested.
     */
    private final ProjectStatisticsParams mStatisticsParams = new ProjectStatisticsParams();
    /**
     * The pending request, kept so the next refresh can unsubscribe it and an older, slower
     * response cannot overwrite newer data.
     */
    @Nullable
    private Subscriber<?> mSubscriber;
    /**
     * Start of the period last requested; forwarded to the detail screen on item click.
     */
    @Nullable
    private Date mStartDate;
    /**
     * The list last drawn in the chart, where column index i maps to element i; null until the
     * first non-empty response.
     */
    @Nullable
    private List<ProjectStatistics> mProjectStatistics;

    /**
     * mDateType is set on the instance and kept in the saved state. It fixes both how the dialog
     * picks periods and how the time button is labelled.
     */
    public static ProjectStatisticsFragment newInstance(DateType dateType) {
        final ProjectStatisticsFragment fragment = new ProjectStatisticsFragment();
        fragment.mDateType = dateType;
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Fields set in newInstance are lost when the system recreates the fragment through its
        // no-argument constructor, so the type is stored here and read back in onInitViews.
        outState.putSerializable("dateType", mDateType);
    }

    @Override
    public void onInitViews(@NonNull Bundle parameter, @Nullable Bundle savedInstanceState) {
        // Restored before the dialog is built, because the dialog takes the date type at
        // construction.
        if (savedInstanceState != null) {
            mDateType = (DateType) savedInstanceState.getSerializable("dateType");
        }
        mTakeVisitDateDialog = new TakeVisitDateDialog(getContext(), mDateType);
        mEmployeeStatisticsAdapter = new ProejectStatisticsAdapter();
        // The helper wraps the bound chart view, so view binding must already have run.
        mColumnChartHelper = new ColumnChartHelper(mCcvNewRepeatVisit);
    }

    @Override
    public void onInitDatas(@NonNull Bundle parameter, @Nullable Bundle savedInstanceState) {
        mRvLegend.setAdapter(mColumnChartHelper.getProjectStatisticsLegendAdapter(LegendStyle.SQUARE));
        // The count legend shows four zero counts until a column is selected.
        mRvCountLegend.setAdapter(mColumnChartHelper.getCountLegendAdapter(LegendStyle.SQUARE, 0, 0, 0, 0));
        mRvEmployeeStatistics.setAdapter(mEmployeeStatisticsAdapter);

        mDividerEmployeeStatistics.setVisibility(View.GONE);
        mRvEmployeeStatistics.setVisibility(View.GONE);
        mColumnChartHelper.createEmpty();
        // Presets the dialog to today; the start and end it computes drive the first request.
        mTakeVisitDateDialog.selectDefault(new Date());

        final Pair<Date, Date> startEndDate = mTakeVisitDateDialog.getStartEndDate();
        // Called directly rather than through the dialog listener, which is only attached in
        // onInitListeners, so data loads without any user action.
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
        return Layout.create(R.layout.fragment_project_statistics);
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
    public void onDateChanged(TakeVisitDateDialog takeVisitDateDialog, Date startDate, Date endDate) {
        // Day shows one date, Week shows start and end through the label_to_ string, Month shows
        // year and month only; any other type leaves the label as it is.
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

        // Every period change, from the dialog or from onInitDatas, fetches again.
        onRefresh(startDate, endDate);
    }

    public void onRefresh(final Date startDate, final Date endDate) {
        mStartDate = startDate;

        if (mSubscriber != null) {
            mSubscriber.unsubscribe();
        }

        // Both bounds are sent as year-month-day strings, even for a Month period.
        mStatisticsParams.setBeginDateTime(DateFormatCompat.formatYMD(startDate).toString());
        mStatisticsParams.setEndDateTime(DateFormatCompat.formatYMD(endDate).toString());
        // The fragment is passed as both the first argument and the observer; the returned
        // subscriber is kept for cancelling.
        mSubscriber = HttpMethods.getProjectStatistics(this, mStatisticsParams, this);
    }

    @Override
    public void onNext(List<ProjectStatistics> statistics) {
        // A null or empty list goes through the same reset path as a no-data error.
        if (statistics == null || statistics.isEmpty()) {
            onError(HttpException.ERROR_NOT_DATA);
        } else {
            mDividerEmployeeStatistics.setVisibility(View.VISIBLE);
            mRvEmployeeStatistics.setVisibility(View.VISIBLE);
            // Stored before onValueSelected below, which reads it to fill the count legend.
            mProjectStatistics = statistics;
            mColumnChartHelper.createProjectStatistics(statistics);
            mEmployeeStatisticsAdapter.set(statistics);

            // Preselects the last column: with 3 projects, column 2 is chosen and the count legend
            // shows the third project.
            final int columnIndex = statistics.size() - 1;
            onValueSelected(columnIndex, 0, mColumnChartHelper.getSubcolumnValue(columnIndex, 0));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only the no-data error resets the screen; any other error leaves the previous chart and
        // list on show.
        if (HttpException.equals(e, HttpException.ERROR_NOT_DATA)) {
            mDividerEmployeeStatistics.setVisibility(View.GONE);
            mRvEmployeeStatistics.setVisibility(View.GONE);
            mEmployeeStatisticsAdapter.clear();
            mColumnChartHelper.createEmpty();
            // Count legend falls back to four zero counts, matching the initial state.
            mRvCountLegend.setAdapter(mColumnChartHelper.getCountLegendAdapter(LegendStyle.SQUARE, 0, 0, 0, 0));
        }
    }

    @Override
    public void onItemClick(IArrayAdapter<?, ?> adapter, View v, int position, long id) {
        // The cast holds because this adapter is only filled with ProjectStatistics in onNext.
        final ProjectStatistics statistics = (ProjectStatistics) adapter.getItem(position);
        final Bundle bundle = new Bundle();
        bundle.putString("buildingId", statistics.getBuildingId());
        bundle.putString("distributorEmployeeId", CompanyHelper.getDistributorEmployeeId());
        // The shared params object carries the period last requested to the next screen.
        bundle.putParcelable("projectStatisticsParams", mStatisticsParams);
        bundle.putString("title", statistics.getBuildingName());
        bundle.putSerializable("startDate", mStartDate);
        bundle.putSerializable("dateType", mDateType);

        // A data range of 1 opens the project-employee screen; any other value opens the
        // employee-project screen.
        if (mStatisticsParams.getDataRange() == 1) {
            startActivity(ProjectEmployeeStatisticsActivity.class, bundle);
        } else {
            startActivity(EmployeeProjectStatisticsActivity.class, bundle);
        }
    }

    @Override
    public void onValueSelected(final int columnIndex, int subcolumnIndex, SubcolumnValue value) {
        // Guards an empty chart or an index past the list, for example a tap after a reset, by
        // resetting again.
        if (mProjectStatistics == null || mProjectStatistics.size() <= columnIndex) {
            onError(HttpException.ERROR_NOT_DATA);
        } else {
            final ProjectStatistics statistics = mProjectStatistics.get(columnIndex);
            // Only the count legend follows the selection; the series legend set in onInitDatas
            // stays unchanged.
            mRvCountLegend.setAdapter(
                    mColumnChartHelper.getCountLegendAdapter(LegendStyle.SQUARE, statistics));
        }
    }

    /**
     * Deselecting keeps the last count legend.
     */
    @Override
    public void onValueDeselected() {

    }

    /**
     * Nothing to do on completion; onNext already drew the results.
     */
    @Override
    public void onCompleted() {

    }
}
