/*
 * Binds the project statistics fragment's six view fields to views in its layout by id and routes
 * time-button clicks to onViewClicked through a debouncing listener. The constructor runs on the
 * UI thread; unbind undoes the binding and may be called only once.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class ProjectStatisticsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set to null by unbind, which marks the bindings as cleared.
     */
    private ProjectStatisticsFragment target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View btnTimeView;

    @UiThread
    public ProjectStatisticsFragment_ViewBinding(ProjectStatisticsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_time, "field 'mBtnTime' and method 'onViewClicked'");
        target.mBtnTime = Utils.castView(view, R.id.btn_time, "field 'mBtnTime'", AppCompatButton.class);
        btnTimeView = view;
        // The debouncing listener filters rapid repeat taps, so the date dialog is not opened
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRvCountLegend = Utils.findRequiredViewAsType(source, R.id.rv_count_legend, "field 'mRvCountLegend'", RecyclerView.class);
        target.mCcvNewRepeatVisit = Utils.findRequiredViewAsType(source, R.id.ccv_new_repeat_visit, "field 'mCcvNewRepeatVisit'", ColumnChartView.class);
        target.mRvLegend = Utils.findRequiredViewAsType(source, R.id.rv_legend, "field 'mRvLegend'", RecyclerView.class);
        target.mDividerEmployeeStatistics = Utils.findRequiredView(source, R.id.divider_employee_statistics, "field 'mDividerEmployeeStatistics'");
        target.mRvEmployeeStatistics = Utils.findRequiredViewAsType(source, R.id.rv_employee_statistics, "field 'mRvEmployeeStatistics'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProjectStatisticsFragment target = this.target;
        // A second unbind call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mBtnTime = null;
        target.mRvCountLegend = null;
        target.mCcvNewRepeatVisit = null;
        target.mRvLegend = null;
        target.mDividerEmployeeStatistics = null;
        target.mRvEmployeeStatistics = null;

        // Detaching the listener drops its reference to the fragment held by the anonymous class.
        btnTimeView.setOnClickListener(null);
        btnTimeView = null;
    }
}
