/*
 * Fills the fragment's three annotated view fields from the given root view and sends time-button
 * clicks to onViewClicked. unbind clears the fields and the listener, and it throws if it is
 * called twice.
 */
package com.galnotra.app.dcontrolsales.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnotra.app.dcontrolsales.R;

public class EmployeeTakeVisitStatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private EmployeeTakeVisitStatisticsFragment target;

  /**
   * Held so that unbind can remove the click listener it attached.
   */
  private View btnTimeView;

  @UiThread
  public EmployeeTakeVisitStatisticsFragment_ViewBinding(
      final EmployeeTakeVisitStatisticsFragment target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'mBtnTime' and method 'onViewClicked'");
    target.mBtnTime = Utils.castView(view, R.id.btn_time, "field 'mBtnTime'", AppCompatButton.class);
    btnTimeView = view;
    // Rapid repeat clicks are dropped by the debouncing listener before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvEmployeeStatistics = Utils.findRequiredViewAsType(source, R.id.rv_employee_statistics, "field 'mRvEmployeeStatistics'", RecyclerView.class);
    target.mTvDistributorName = Utils.findRequiredViewAsType(source, R.id.tv_distributor_name, "field 'mTvDistributorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeTakeVisitStatisticsFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnTime = null;
    target.mRvEmployeeStatistics = null;
    target.mTvDistributorName = null;

    btnTimeView.setOnClickListener(null);
    btnTimeView = null;
  }
}
