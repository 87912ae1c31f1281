/*
 * Tabbed project statistics screen. It adds one ProjectStatisticsFragment and one tab for each
 * DateType, in the same order, and selects the first tab. It also shows today's A, B and C visit
 * counts, which read zero until the header request returns.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.baidaojuhe.library.baidaolibrary.compat.FormatCompat;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseTabActivity;
import com.solrotro.baselibrary.enums.DateType;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.ProjectStatisticsParams;
import com.galnotra.app.dcontrolsales.fragment.ProjectStatisticsFragment;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

/**
 * 项目统计列表
 */
public class ProjectStatisticsActivity extends BaseTabActivity {

    @BindView(R.id.tv_today_a_take_visit) TextView mTvTodayATakeVisit;
    @BindView(R.id.tv_today_b_take_visit) TextView mTvTodayBTakeVisit;
    @BindView(R.id.tv_today_c_take_visit) TextView mTvTodayCTakeVisit;
    @BindView(R.id.tab_date) TabLayout mTabDate;

    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle intentData) {
        // The activity itself handles tab selection, so it is registered before any tab is added.
        mTabDate.addOnTabSelectedListener(this);

        // Each DateType adds its fragment and then its tab in the same order, so the tab at index
        // n belongs to the fragment added nth.
        Stream.of(DateType.values()).forEach(dateType -> {
            getFragmentHelper().addFragments(ProjectStatisticsFragment.newInstance(dateType));
            // The tab count is 0 only on the first pass, so only the first DateType's tab is added
            // as selected.
            mTabDate.addTab(mTabDate.newTab().setText(dateType.name), mTabDate.getTabCount() == 0);
        });
    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle intentData) {
        // Zero counts are shown first, so the header never shows empty text while the request is
        // pending.
        mTvTodayATakeVisit.setText(FormatCompat.formatInteger(0.0));
        mTvTodayBTakeVisit.setText(FormatCompat.formatInteger(0.0));
        mTvTodayCTakeVisit.setText(FormatCompat.formatInteger(0.0));
        // A freshly constructed ProjectStatisticsParams is sent, carrying none of the filters used
        // by the employee statistics screen.
        HttpMethods.getProjectStatisticsHeader(this, new ProjectStatisticsParams(), header -> {
            mTvTodayATakeVisit.setText(FormatCompat.formatInteger(header.getCategoryA()));
            mTvTodayBTakeVisit.setText(FormatCompat.formatInteger(header.getCategoryB()));
            mTvTodayCTakeVisit.setText(FormatCompat.formatInteger(header.getCategoryC()));
        });
    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle intentData) {

    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle intentData) {
        return ActionBarLayout.create(R.layout.activity_project_statistics);
    }

    @Override
    public int getContainerId() {
        // The fragments added in onInitViews are placed in this container.
        return R.id.fragment_container;
    }
}
