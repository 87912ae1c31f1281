/*
 * Wires the seventeen annotated views of ViewCooperativeRuleFragment, fourteen text views and
 * three linear layouts, from the inflated layout, and clears them on unbind.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class ViewCooperativeRuleFragment_ViewBinding implements Unbinder {
  private ViewCooperativeRuleFragment target;

  /**
   * The lookups run in order, and the first missing or mistyped view throws, leaving later fields
   * unset; every id below must exist in the view passed as source.
   */
  @UiThread
  public ViewCooperativeRuleFragment_ViewBinding(ViewCooperativeRuleFragment target, View source) {
    this.target = target;

    // The descriptive string in each lookup only names the field in the failure message; keep it
    // in step with the field name when renaming.
    target.mTvTakeCustomWay = Utils.findRequiredViewAsType(source, R.id.tv_take_custom_way, "field 'mTvTakeCustomWay'", TextView.class);
    target.mTvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'mTvReportTime'", TextView.class);
    target.mTvReportValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_report_validity_period, "field 'mTvReportValidityPeriod'", TextView.class);
    target.mTvReportType = Utils.findRequiredViewAsType(source, R.id.tv_report_type, "field 'mTvReportType'", TextView.class);
    target.mTvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'mTvValidityPeriod'", TextView.class);
    target.mTvCalculationWay = Utils.findRequiredViewAsType(source, R.id.tv_calculation_way, "field 'mTvCalculationWay'", TextView.class);
    target.mTvDecisionRule = Utils.findRequiredViewAsType(source, R.id.tv_decision_rule, "field 'mTvDecisionRule'", TextView.class);
    target.mTvPerformanceProtectionPeriod = Utils.findRequiredViewAsType(source, R.id.tv_performance_protection_period, "field 'mTvPerformanceProtectionPeriod'", TextView.class);
    // These rows are bound whether or not call later hides their section, because visibility has
    // no effect on the lookup.
    target.mTvMobileReport = Utils.findRequiredViewAsType(source, R.id.tv_mobile_report, "field 'mTvMobileReport'", TextView.class);
    target.mTvNonMobileReportWay = Utils.findRequiredViewAsType(source, R.id.tv_non_mobile_report_way, "field 'mTvNonMobileReportWay'", TextView.class);
    target.mTvMobileReportWay = Utils.findRequiredViewAsType(source, R.id.tv_mobile_report_way, "field 'mTvMobileReportWay'", TextView.class);
    // The three LinearLayout lookups expect that exact class; a layout that uses another container
    // type for these ids fails here.
    target.mLayoutMobileReport = Utils.findRequiredViewAsType(source, R.id.layout_mobile_report, "field 'mLayoutMobileReport'", LinearLayout.class);
    target.mTvCardReport = Utils.findRequiredViewAsType(source, R.id.tv_card_report, "field 'mTvCardReport'", TextView.class);
    target.mTvNonCardReportWay = Utils.findRequiredViewAsType(source, R.id.tv_non_card_report_way, "field 'mTvNonCardReportWay'", TextView.class);
    target.mTvCardReportWay = Utils.findRequiredViewAsType(source, R.id.tv_card_report_way, "field 'mTvCardReportWay'", TextView.class);
    target.mLayoutCardReport = Utils.findRequiredViewAsType(source, R.id.layout_card_report, "field 'mLayoutCardReport'", LinearLayout.class);
    target.mLayoutReportWay = Utils.findRequiredViewAsType(source, R.id.layout_report_way, "field 'mLayoutReportWay'", LinearLayout.class);
  }

  /**
   * target is cleared before the fields, so a repeated call hits the guard and throws instead of
   * silently running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ViewCooperativeRuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field, layouts included, drops the fragment's references to the view tree, so
    // the views can be collected while the fragment object lives on.
    target.mTvTakeCustomWay = null;
    target.mTvReportTime = null;
    target.mTvReportValidityPeriod = null;
    target.mTvReportType = null;
    target.mTvValidityPeriod = null;
    target.mTvCalculationWay = null;
    target.mTvDecisionRule = null;
    target.mTvPerformanceProtectionPeriod = null;
    target.mTvMobileReport = null;
    target.mTvNonMobileReportWay = null;
    target.mTvMobileReportWay = null;
    target.mLayoutMobileReport = null;
    target.mTvCardReport = null;
    target.mTvNonCardReportWay = null;
    target.mTvCardReportWay = null;
    target.mLayoutCardReport = null;
    target.mLayoutReportWay = null;
  }
}
