/*
 * Shows visit statistics as one tab and one fragment per DateType, with a header strip of
 * per-validity visit counts loaded from the server. onInitViews adds each fragment and its tab in
 * the same loop, so tab position and fragment position match, and the activity itself is
 * registered as the tab selection listener. onInitDatas fetches the header for the current
 * distributor and rebuilds the strip on each response.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.baidaojuhe.library.baidaolibrary.compat.FormatCompat;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseTabActivity;
import com.solrotro.baselibrary.enums.DateType;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.TakeVisitHeader;
import com.galnotra.app.dcontrolsales.fragment.TakeVisitStatisticsFragment;
import com.galnotra.app.dcontrolsales.hepler.CompanyHelper;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

/**
 * 接待到访统计
 */
public class TakeVisitStatisticsActivity extends BaseTabActivity {
    @BindView(R.id.layout_custom_validity)
    ViewGroup mLayoutCustomValidity;
    @BindView(R.id.tab_date)
    TabLayout mTabDate;

    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle paramBundle) {
        // The listener is registered before any tab is added, so selecting the first tab in the
        // loop below already reaches it.
        mTabDate.addOnTabSelectedListener(this);

        // Each DateType adds its fragment and then its tab, keeping both lists in the same order;
        // only the first tab is selected, because getTabCount() is 0 only on the first pass.
        Stream.of(DateType.values()).forEach(dateType -> {
            getFragmentHelper().addFragments(TakeVisitStatisticsFragment.newInstance(dateType));
            mTabDate.addTab(mTabDate.newTab().setText(dateType.name), mTabDate.getTabCount() == 0);
        });
    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle paramBundle) {
        HttpMethods.getTakeVisitHeader(this, CompanyHelper.getDistributorId(), header -> {
            // The strip is cleared before refilling, so a repeated response replaces the rows
            // instead of appending duplicates.
            mLayoutCustomValidity.removeAllViews();

            for (TakeVisitHeader.Validity validity : header.getValidityVos()) {
                // Entries whose validity type is 1 get no row; every other entry gets one, in
                // response order.
                if (validity.getCustomerValidityType() == 1) {
                    continue;
                }
                addCustomVisit(validity);
            }
        });
    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle paramBundle) {
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle paramBundle) {
        return ActionBarLayout.create(R.layout.activity_take_visit_statistics);
    }

    private void addCustomVisit(TakeVisitHeader.Validity validity) {
        // Inflating with attachToRoot false applies the container's layout params without
        // attaching, so the explicit addView below adds the row exactly once.
        View view = getLayoutInflater().inflate(R.layout.layout_header_validity, mLayoutCustomValidity, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvCustomGroupSum = view.findViewById(R.id.tv_custom_group_sum);
        tvTitle.setText(validity.getCustomerValidityTitle());
        tvCustomGroupSum.setText(FormatCompat.formatInteger(validity.getVisitNum()));
        mLayoutCustomValidity.addView(view);
    }

    /**
     * 内容区域的ID
     */
    @Override
    public int getContainerId() {
        // Fragments added through the fragment helper are placed in this container.
        return R.id.fragment_container;
    }
}
