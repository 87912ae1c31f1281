/*
 * Shows an employee's take-visit statistics as one tab per DateType, above a header of visit
 * counts grouped by customer validity. Tabs and EmployeeTakeVisitStatisticsFragment instances are
 * created in one pass over DateType.values(), so their indexes line up, and the tab matching the
 * "dateType" extra starts selected. The header is not fixed: onInitDatas requests a
 * TakeVisitHeader for the distributor id from CompanyHelper and adds one inflated row per validity
 * entry that is kept.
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
import com.baidaojuhe.library.baidaolibrary.compat.BundleCompat;
import com.baidaojuhe.library.baidaolibrary.compat.FormatCompat;
import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.activity.BaseTabActivity;
import com.solrotro.baselibrary.enums.DateType;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.TakeVisitHeader;
import com.galnotra.app.dcontrolsales.fragment.EmployeeTakeVisitStatisticsFragment;
import com.galnotra.app.dcontrolsales.hepler.CompanyHelper;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

public class EmployeeTakeVisitStatisticsActivity extends BaseTabActivity {


    /**
     * This container holds only the rows built by addCustomVisit; its contents are replaced each
     * time a header response arrives.
     */
    @BindView(R.id.layout_custom_validity)
    ViewGroup mLayoutCustomValidity;

    @BindView(R.id.tab_date)
    TabLayout mTabDate;

    @Override
    public void onInitViews(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {
        mTabDate.addOnTabSelectedListener(this);
        DateType dateType = BundleCompat.getSerializable(this, "dateType");
        Stream.of(DateType.values())
                .forEach(type -> {
                    getFragmentHelper().addFragments(EmployeeTakeVisitStatisticsFragment.newInstance(type));
                    mTabDate.addTab(mTabDate.newTab().setText(type.name), type == dateType);
                });
    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {
        return ActionBarLayout.create(R.layout.activity_employee_take_visit_statistics);
    }

    @Override
    public void onInitDatas(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {
        // The response is handled on the callback. Everything in the validity container comes from
        // this data, so the header stays empty until it arrives.
        HttpMethods.getTakeVisitHeader(this, CompanyHelper.getDistributorId(), data -> {
            // Old rows are removed first, so a repeated response replaces the header instead of
            // adding duplicate rows.
            mLayoutCustomValidity.removeAllViews();
            for (TakeVisitHeader.Validity item : data.getValidityVos()) {
                // validity type 1 gets no header entry
                if (item.getCustomerValidityType() == 1) {
                    continue;
                }
                // Example: entries with validity types 1, 2 and 3 give two rows, for types 2 and
                // 3, in the order the response lists them.
                addCustomVisit(item);
            }
        });
    }

    /**
     * Builds one header row showing the entry's validity title and its visit count. Inflating with
     * the container as parent but attachToRoot false gives the row the container's layout params.
     * The explicit addView then appends it at the end.
     */
    private void addCustomVisit(TakeVisitHeader.Validity item) {
        View header = getLayoutInflater().inflate(R.layout.layout_header_validity, mLayoutCustomValidity, false);
        TextView tvTitle = header.findViewById(R.id.tv_title);
        TextView tvCustomGroupSum = header.findViewById(R.id.tv_custom_group_sum);
        tvTitle.setText(item.getCustomerValidityTitle());
        tvCustomGroupSum.setText(FormatCompat.formatInteger(item.getVisitNum()));
        mLayoutCustomValidity.addView(header);
    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState, @Nullable Bundle extras) {

    }


    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }

}
