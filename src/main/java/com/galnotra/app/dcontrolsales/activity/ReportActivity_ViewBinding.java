/*
 * Wires a ReportActivity to its layout: looks up seven fixed views into its fields and routes
 * clicks on the project item and the submit button to onViewClicked. The project item is both a
 * field and a click target, so it is found once and then cast. The two clickable views are kept so
 * unbind can detach their listeners before clearing every reference.
 */
package com.galnotra.app.dcontrolsales.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidaojuhe.library.baidaolibrary.widget.ItemButton;
import com.galnotra.app.dcontrolsales.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View ibReportProjectView;

  private View btnSubmitReportView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Searches from the window's decor view, so the content view must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click listener. castView fails with the quoted
    // description if the view is not an ItemButton.
    view = Utils.findRequiredView(source, R.id.ib_report_project, "field 'mIbReportProject' and method 'onViewClicked'");
    target.mIbReportProject = Utils.castView(view, R.id.ib_report_project, "field 'mIbReportProject'", ItemButton.class);
    ibReportProjectView = view;
    // Debouncing suppresses rapid repeat clicks, so a double tap cannot open the estate dialog
    // twice or submit the report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIbProjectAddress = Utils.findRequiredViewAsType(source, R.id.ib_project_address, "field 'mIbProjectAddress'", ItemButton.class);
    target.mIbReportTime = Utils.findRequiredViewAsType(source, R.id.ib_report_time, "field 'mIbReportTime'", ItemButton.class);
    target.mIbReportValidityPeriod = Utils.findRequiredViewAsType(source, R.id.ib_report_validity_period, "field 'mIbReportValidityPeriod'", ItemButton.class);
    target.mLayoutReportWay = Utils.findRequiredViewAsType(source, R.id.layout_report_way, "field 'mLayoutReportWay'", ViewGroup.class);
    target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'mEtRemarks'", AppCompatEditText.class);
    // The divider is bound as a plain View because only its visibility is ever changed.
    target.mDividerReportWay = Utils.findRequiredView(source, R.id.divider_report_way, "field 'mDividerReportWay'");
    view = Utils.findRequiredView(source, R.id.btn_submit_report, "method 'onViewClicked'");
    btnSubmitReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // Unbinding twice throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbReportProject = null;
    target.mIbProjectAddress = null;
    target.mIbReportTime = null;
    target.mIbReportValidityPeriod = null;
    target.mLayoutReportWay = null;
    target.mEtRemarks = null;
    target.mDividerReportWay = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    ibReportProjectView.setOnClickListener(null);
    ibReportProjectView = null;
    btnSubmitReportView.setOnClickListener(null);
    btnSubmitReportView = null;
  }
}
