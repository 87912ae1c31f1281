/*
 * Shows an employee's project statistics as one tab per DateType, with three category counts in a
 * header above the tab content. onInitViews walks DateType.values() once and, for each type, adds
 * a fragment and then a tab. This keeps the fragment list and the tab list in the same order, so
 * tab index N matches fragment N. onInitDatas fills the header separately from the tabs: it first
 * shows zeros, then shows the counts when the project statistics header request returns.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.baidaojuhe.library.baidaolibrary.compat.BundleCompat;
import com.baidaojuhe.library.baidaolibrary.compat.FormatCompat;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseTabActivity;
import com.solrotro.baselibrary.enums.DateType;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.ProjectStatisticsParams;
import com.galnotra.app.dcontrolsales.fragment.EmployeeProjectStatisticsFragment;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

public class EmployeeProjectStatisticsActivity extends BaseTabActivity {


    @BindView(R.id.tv_today_a_take_visit)
    TextView mTvTodayATakeVisit;
    @BindView(R.id.tv_today_b_take_visit)
    TextView mTvTodayBTakeVisit;
    @BindView(R.id.tv_today_c_take_visit)
    TextView mTvTodayCTakeVisit;
    @BindView(R.id.tab_date)
    TabLayout mTabDate;

    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {
        // The listener is registered before any tab exists, so the addTab call below that marks
        // the matching tab as selected already reports that selection to this activity.
        mTabDate.addOnTabSelectedListener(this);
        // If the "dateType" extra is absent, this is null and no type equals it, so no tab is
        // marked selected by the loop.
        DateType dateType = BundleCompat.getSerializable(this, "dateType");
        Stream.of(DateType.values())
                .forEach(type -> {
                    // Adding the fragment before its tab means the fragment at this index exists
                    // by the time selecting the tab can reach it.
                    getFragmentHelper().addFragments(EmployeeProjectStatisticsFragment.newInstance(type));
                    mTabDate.addTab(mTabDate.newTab().setText(type.name), type == dateType);
                });
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {
        return ActionBarLayout.create(R.layout.activity_employee_project_statistics);
    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {
        // Zeros are shown straight away, so the counters never show the layout's own text while
        // the header request is pending.
        mTvTodayATakeVisit.setText(FormatCompat.formatInteger(0));
        mTvTodayBTakeVisit.setText(FormatCompat.formatInteger(0));
        mTvTodayCTakeVisit.setText(FormatCompat.formatInteger(0));

        // The params object is freshly constructed with nothing set here. The callback overwrites
        // all three placeholders with categories A, B and C from the response.
        HttpMethods.getProjectStatisticsHeader(this, new ProjectStatisticsParams(), entity -> {
            mTvTodayATakeVisit.setText(FormatCompat.formatInteger(entity.getCategoryA()));
            mTvTodayBTakeVisit.setText(FormatCompat.formatInteger(entity.getCategoryB()));
            mTvTodayCTakeVisit.setText(FormatCompat.formatInteger(entity.getCategoryC()));
        });

    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {

    }


    /**
     * Fragments added through getFragmentHelper are placed in this container.
     */
    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }
}
