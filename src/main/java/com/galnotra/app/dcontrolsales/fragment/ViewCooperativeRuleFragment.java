/*
 * Displays the cooperative rule of a building as a set of labelled text rows. onInitDatas first
 * fills every row with an empty or zero placeholder and hides the three optional sections. It then
 * requests the rule for the "buildingId" bundle entry, with this fragment as the callback. call
 * rewrites each row from the loaded CooperativeRule and shows or hides the sections according to
 * its report type and report mode.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidaojuhe.library.baidaolibrary.util.BDLayout;
import com.solrotro.baselibrary.fragment.BaseFragment;
import com.solrotro.baselibrary.util.ActionBarLayout;
import com.galnotra.app.dcontrolsales.R;
import com.galnotra.app.dcontrolsales.entity.CooperativeRule;
import com.galnotra.app.dcontrolsales.httprequest.HttpMethods;

import rx.functions.Action1;

/**
 * Each TextView below is filled twice through the same label string: with a placeholder in
 * onInitDatas and with the loaded value in call.
 */
public class ViewCooperativeRuleFragment extends BaseFragment implements Action1<CooperativeRule> {
    @BindView(R.id.tv_take_custom_way)
    TextView mTvTakeCustomWay;
    @BindView(R.id.tv_report_time)
    TextView mTvReportTime;
    @BindView(R.id.tv_report_validity_period)
    TextView mTvReportValidityPeriod;
    @BindView(R.id.tv_report_type)
    TextView mTvReportType;
    @BindView(R.id.tv_validity_period)
    TextView mTvValidityPeriod;
    @BindView(R.id.tv_calculation_way)
    TextView mTvCalculationWay;
    @BindView(R.id.tv_decision_rule)
    TextView mTvDecisionRule;
    @BindView(R.id.tv_performance_protection_period)
    TextView mTvPerformanceProtectionPeriod;

    @BindView(R.id.tv_mobile_report)
    TextView mTvMobileReport;
    @BindView(R.id.tv_mobile_report_way)
    TextView mTvMobileReportWay;
    @BindView(R.id.tv_non_mobile_report_way)
    TextView mTvNonMobileReportWay;

    /**
     * Its visibility is set by reportMode in call: shown for modes 1 and 2.
     */
    @BindView(R.id.layout_mobile_report)
    LinearLayout mLayoutMobileReport;

    @BindView(R.id.tv_card_report)
    TextView mTvCardReport;

    @BindView(R.id.tv_non_card_report_way)
    TextView mTvNonCardReportWay;

    @BindView(R.id.tv_card_report_way)
    TextView mTvCardReportWay;

    /**
     * Shown for reportMode 2 and 3.
     */
    @BindView(R.id.layout_card_report)
    LinearLayout mLayoutCardReport;
    /**
     * Shown only when reportType is 1.
     */
    @BindView(R.id.layout_report_way)
    LinearLayout mLayoutReportWay;

    @Override
    public void onInitViews(@NonNull Bundle argument, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onInitDatas(@NonNull Bundle argument, @Nullable Bundle savedInstanceState) {
        // The placeholders give each row its label with a blank or zero value until call
        // overwrites it.
        mTvTakeCustomWay.setText(getString(R.string.label_take_custom_way_, ""));
        // Report time goes through String.valueOf both here and in call, while the validity and
        // protection periods pass numbers directly, so each label gets the same argument type in
        // both places.
        mTvReportTime.setText(getString(R.string.label_report_time_, String.valueOf(0)));
        mTvReportValidityPeriod.setText(getString(R.string.label_report_validity_period_, ""));
        mTvReportType.setText(getString(R.string.label_report_type_, ""));
        mTvMobileReport.setText(getString(R.string.label_mobile_number_, ""));
        mTvNonMobileReportWay.setText(getString(R.string.label_non_social_custom_, ""));
        mTvMobileReportWay.setText(getString(R.string.label_report_way_, ""));
        mTvCardReport.setText(getString(R.string.label_id_card_number_, ""));
        mTvNonCardReportWay.setText(getString(R.string.label_non_social_custom_, ""));
        mTvCardReportWay.setText(getString(R.string.label_report_way_, ""));
        mTvValidityPeriod.setText(getString(R.string.label_validity_period_, 0));
        mTvCalculationWay.setText(getString(R.string.label_calculation_way_, ""));
        mTvDecisionRule.setText(getString(R.string.label_decision_rule_, ""));
        mTvPerformanceProtectionPeriod.setText(getString(R.string.label_performance_protection_period_, 0));
        // Because all three sections are hidden up front, a first response with a reportMode
        // outside 1 to 3 leaves the mobile and card sections hidden, since the switch in call has
        // no default.
        mLayoutReportWay.setVisibility(View.GONE);
        mLayoutMobileReport.setVisibility(View.GONE);
        mLayoutCardReport.setVisibility(View.GONE);

        // The building id comes from getBundle rather than from the argument parameter; if the key
        // is missing, Bundle.getString yields null and null is passed to the request.
        HttpMethods.viewCooperativeRule(this, getBundle().getString("buildingId"), this);
    }

    @Override
    public void onInitListeners(@NonNull Bundle argument, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public BDLayout getContainerLayout(@NonNull Bundle argument, @Nullable Bundle savedInstanceState) {
        return ActionBarLayout.create(R.layout.fragment_view_cooperative_rule);
    }

    /**
     * Runs with the response and overwrites every row, so none of the placeholder values remain.
     */
    @Override
    public void call(CooperativeRule cooperativeRule) {
        mTvTakeCustomWay.setText(getString(R.string.label_take_custom_way_, cooperativeRule.getReportTypeDescribe()));
        mTvReportTime.setText(getString(R.string.label_report_time_, String.valueOf(cooperativeRule.getReportTime())));
        mTvReportValidityPeriod.setText(getString(R.string.label_report_validity_period_, cooperativeRule.getReportEffectiveTypeDescribe()));
        mTvReportType.setText(getString(R.string.label_report_type_, cooperativeRule.getReportModeDescribe()));
        mTvMobileReport.setText(getString(R.string.label_mobile_number_, cooperativeRule.getReportMobileDescribe()));
        mTvNonMobileReportWay.setText(getString(R.string.label_non_social_custom_, cooperativeRule.getNonSocialCustomerRuleMobileDescribe()));
        mTvMobileReportWay.setText(getString(R.string.label_report_way_, cooperativeRule.getReportWayMobileDescribe()));
        mTvCardReport.setText(getString(R.string.label_id_card_number_, cooperativeRule.getReportCardDescribe()));
        mTvNonCardReportWay.setText(getString(R.string.label_non_social_custom_, cooperativeRule.getNonSocialCustomerRuleCardDescribe()));
        mTvCardReportWay.setText(getString(R.string.label_report_way_, cooperativeRule.getReportWayCardDescribe()));
        mTvValidityPeriod.setText(getString(R.string.label_validity_period_, cooperativeRule.getArriveVisitTime()));
        mTvCalculationWay.setText(getString(R.string.label_calculation_way_, cooperativeRule.getArriveVisitRuleDescribe()));
        mTvDecisionRule.setText(getString(R.string.label_decision_rule_, cooperativeRule.getDealProtectRuleDescribe()));
        mTvPerformanceProtectionPeriod.setText(getString(R.string.label_performance_protection_period_, cooperativeRule.getDealProtectTime()));
        // For example, reportType 1 shows mLayoutReportWay, and any other value, such as 0 or 2,
        // hides it.
        if (cooperativeRule.getReportType() == 1) {
            mLayoutReportWay.setVisibility(View.VISIBLE);
        } else {
            mLayoutReportWay.setVisibility(View.GONE);
        }
        // Trace: mode 1 shows only the mobile section, 2 shows both, and 3 shows only the card
        // section. Any other value changes neither section and keeps whatever visibility was set
        // before.
        switch (cooperativeRule.getReportMode()) {
            case 1:
                mLayoutMobileReport.setVisibility(View.VISIBLE);
                mLayoutCardReport.setVisibility(View.GONE);
                break;
            case 2:
                mLayoutMobileReport.setVisibility(View.VISIBLE);
                mLayoutCardReport.setVisibility(View.VISIBLE);
                break;
            case 3:
                mLayoutMobileReport.setVisibility(View.GONE);
                mLayoutCardReport.setVisibility(View.VISIBLE);
                break;
        }
    }

}
